package unnamed;

public class CameraController {
}
