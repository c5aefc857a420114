package unnamed;

public class MemberSprite {
}
