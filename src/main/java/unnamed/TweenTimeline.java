package unnamed;

public class TweenTimeline {
}
