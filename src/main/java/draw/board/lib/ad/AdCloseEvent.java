/*
 * Field-less EventBus event. On it, AdState and ModuleAdFragment run onAdDismissed for the
 * matching class.
 */
package draw.board.lib.ad;

public class AdCloseEvent {

}
