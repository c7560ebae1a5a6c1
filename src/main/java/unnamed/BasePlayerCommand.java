/*
 * Template for queued player commands: each binds a player at construction, and the final
 * execute() passes it to the subclass's perform.
 */
package unnamed;

abstract class BasePlayerCommand implements PlayerCommand {
    private final BaseVideoPlayer player;

    BasePlayerCommand(BaseVideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final void execute() {
        perform(player);
    }

    @Override
    public String toString() {
        // Gives the simple class name, for example "SeekPlayerCommand", for log output.
        return this.getClass().getSimpleName();
    }

    protected abstract void perform(BaseVideoPlayer currentPlayer);
}
