package unnamed;

public class StorageHandle {
}
