package unnamed;

/**
 * A player command that MessageQueue runs in order.
 */
public interface PlayerCommand {
    void execute();
}
