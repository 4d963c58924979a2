package jp.co.zaltefen.trans2.common.viewer;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * Lays a sheet of a book out in a viewer window: its components go into the viewer's panels
 * (init), then each shown sheet's header and details are drawn into them.
 */
public abstract class TViewerLayout {

	/** Viewer showing this layout */
	protected TFrameViewer viewer;

	/** Builds the components and puts them into the viewer. */
	public void init(TFrameViewer viewer) {
		this.viewer = viewer;
		initComponent();
		allocateComponent(viewer);
		setTabIndex(viewer);
	}

	protected void initComponent() {
	}

	protected void allocateComponent(TFrameViewer viewer) {
	}

	public void setTabIndex(TFrameViewer viewer) {
	}

	/** Shows a sheet's header. */
	public abstract void drawHeader(LedgerSheetHeader header) throws TException;

	/** Shows a sheet's details. */
	public abstract void drawDetail(List<LedgerSheetDetail> detail) throws TException;

	/** The book shown. */
	protected LedgerBook getBook() {
		return viewer.controller.getBook();
	}

	protected String getWord(String id) {
		return MessageUtil.getWord(id);
	}

	protected String getShortWord(String id) {
		return MessageUtil.getShortWord(null, id);
	}
}
