// Stand-in for the commercial page-layout library (JClass PageLayout): the page flow.
package com.klg.jclass.page;

/**
 * Flows content of a document page by page: the current frame, and new pages.
 */
public class JCFlow {

	protected JCDocument document;

	protected JCFrame currentFrame;

	public JCFlow(JCDocument document) {
		this.document = document;
		document.flow = this;
		int n = document.pages.size();
		currentFrame = n == 0 ? document.addPage(null) : document.pages.get(n - 1);
	}

	public JCFrame getCurrentFrame() {
		return currentFrame;
	}

	/** Starts a new page whose frame has the size and place of the current one. */
	public void newPage() {
		currentFrame = document.addPage(currentFrame);
	}
}
