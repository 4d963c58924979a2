package jp.co.zaltefen.trans2.common.viewer;

/**
 * Gives the viewer of the client (a window).
 */
public class TViewerFactory {

	public static TViewer getViewer() {
		return new TFrameViewer();
	}
}
