package jp.co.zaltefen.trans2.common.model.ui.slip;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TAttachIcon;
import jp.co.zaltefen.trans2.common.model.ui.TRemarkReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.model.slip.SWK_ATTACH;

/**
 * Slip entry screen: buttons (new, modify, copy, delete, entry, pattern) in the header, the slip
 * header (date, closing entry, number, evidence number, remark, print stop) and the journal lines
 * (TSlipDetailPanel) below. Subclasses place the header in allocateSlipHeader().
 */
public class TSlipPanel extends TMainPanel {

	/** attach button holding the files of the slip */
	public static class AttachButton extends TAttachIcon {

		/** files of the slip */
		protected List<SWK_ATTACH> attachments;

		/** @return files of the slip */
		public List<SWK_ATTACH> getAttachments() {
			return attachments;
		}

		/** @param attachments files of the slip */
		public void setAttachments(List<SWK_ATTACH> attachments) {
			this.attachments = attachments;
		}
	}

	/** state (new / modify) */
	public TLabel lblState;

	/** buttons */
	public TButton btnNew, btnModify, btnCopy, btnDelete, btnEntry, btnPattern;

	/** slip header */
	public TPanel pnlSlipHdr;

	/** journal lines area */
	public TPanel pnlSlipDtl;

	/** split of header and lines (setting trans.slip.splitpane) */
	public JSplitPane spBody;

	/** separator of header and lines */
	public JSeparator sepSlip;

	/** slip date */
	public TSlipDate ctrlSlipDate;

	/** closing entry */
	public TClosingEntryCheck ctrlCloseEntry;

	/** slip number */
	public TSlipNo ctrlSlipNo;

	/** evidence number */
	public TLabelField ctrlEvidenceNo;

	/** attachments */
	public AttachButton btnAttach;

	/** slip remark */
	public TRemarkReference ctrlSlipRemark;

	/** print stop */
	public TSlipPrintStopCheck ctrlPrintStop;

	/** journal lines */
	public TSlipDetailPanel ctrlDetail;

	/**
	 * Creates the parts.
	 */
	@Override
	public void initComponents() {
		lblState = new TLabel();
		btnNew = new TButton();
		btnModify = new TButton();
		btnCopy = new TButton();
		btnDelete = new TButton();
		btnEntry = new TButton();
		btnPattern = new TButton();
		pnlSlipHdr = new TPanel();
		pnlSlipDtl = new TPanel();
		ctrlSlipDate = new TSlipDate();
		ctrlCloseEntry = new TClosingEntryCheck(ctrlSlipDate);
		ctrlSlipNo = new TSlipNo();
		ctrlEvidenceNo = new TLabelField();
		ctrlEvidenceNo.setMaxLength(20);
		ctrlEvidenceNo.setFieldSize(180);
		btnAttach = new AttachButton();
		ctrlSlipRemark = new TRemarkReference(true);
		ctrlPrintStop = new TSlipPrintStopCheck();
		if (ctrlDetail == null) {
			ctrlDetail = new TSlipDetailPanel();
		}
	}

	/**
	 * Places the buttons, the header and the lines.
	 */
	@Override
	public void allocateComponents() {
		allocateButtons();
		pnlBody.setLayout(new BorderLayout());
		pnlSlipHdr.setLayout(null);
		TGuiUtil.setComponentSize(pnlSlipHdr, new Dimension(0, 100));
		allocateSlipHeader();
		pnlSlipDtl.setLayout(new BorderLayout());
		pnlSlipDtl.add(ctrlDetail, BorderLayout.CENTER);
		if (jp.co.zaltefen.trans.common.config.ClientConfig.isFlagOn("trans.slip.splitpane")) {
			spBody = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, pnlSlipHdr, pnlSlipDtl);
			spBody.setOpaque(false);
			pnlBody.add(spBody, BorderLayout.CENTER);
		} else {
			TPanel hdr = new TPanel(new GridBagLayout());
			GridBagConstraints c = new GridBagConstraints();
			c.gridx = 0;
			c.weightx = 1;
			c.fill = GridBagConstraints.HORIZONTAL;
			hdr.add(pnlSlipHdr, c);
			sepSlip = new JSeparator();
			TGuiUtil.setComponentSize(sepSlip, new Dimension(0, 3));
			c.gridy = 1;
			hdr.add(sepSlip, c);
			pnlBody.add(hdr, BorderLayout.NORTH);
			pnlBody.add(pnlSlipDtl, BorderLayout.CENTER);
		}
	}

	/**
	 * Places the buttons in the panel header.
	 */
	public void allocateButtons() {
		int x = 5;
		lblState.setSize(30, 25);
		lblState.setHorizontalAlignment(SwingConstants.CENTER);
		lblState.setOpaque(true);
		lblState.setLocation(x, 10);
		pnlHeader.add(lblState);
		x += lblState.getWidth() + 5;
		Object[][] buttons = { { btnNew, "C00303", KeyEvent.VK_F2 }, { btnModify, "C01760", KeyEvent.VK_F3 },
				{ btnCopy, "C00459", KeyEvent.VK_F4 }, { btnDelete, "C01544", KeyEvent.VK_F5 },
				{ btnPattern, "C01762", KeyEvent.VK_F6 }, { btnEntry, "C01019", KeyEvent.VK_F8 } };
		for (Object[] b : buttons) {
			TButton btn = (TButton) b[0];
			btn.setLangMessageID((String) b[1]);
			btn.setShortcutKey((Integer) b[2]);
			btn.setSize(25, 110);
			btn.setLocation(x, 10);
			pnlHeader.add(btn);
			x += btn.getWidth() + 5;
		}
	}

	/**
	 * Places the slip header: date and closing entry, number, evidence number with the attach
	 * button, remark and print stop.
	 */
	public void allocateSlipHeader() {
		ctrlSlipDate.setLocation(20, 5);
		pnlSlipHdr.add(ctrlSlipDate);
		ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
		pnlSlipHdr.add(ctrlCloseEntry);
		ctrlSlipNo.setLocation(20, ctrlSlipDate.getY() + ctrlSlipDate.getHeight());
		pnlSlipHdr.add(ctrlSlipNo);
		ctrlEvidenceNo.setLangMessageID("C01178");
		ctrlEvidenceNo.setLabelSize(65);
		ctrlEvidenceNo.setLocation(15, ctrlSlipNo.getY() + ctrlSlipNo.getHeight());
		pnlSlipHdr.add(ctrlEvidenceNo);
		btnAttach.setLocation(ctrlEvidenceNo.getX() + ctrlEvidenceNo.getWidth() + 2, ctrlEvidenceNo.getY() + 2);
		pnlSlipHdr.add(btnAttach);
		ctrlSlipRemark.setLocation(5, ctrlEvidenceNo.getY() + ctrlEvidenceNo.getHeight());
		pnlSlipHdr.add(ctrlSlipRemark);
		ctrlPrintStop.setLocation(ctrlSlipRemark.getX() + ctrlSlipRemark.getWidth() + 5, ctrlSlipRemark.getY());
		pnlSlipHdr.add(ctrlPrintStop);
	}

	/**
	 * Tab order: header controls, then the lines, then the buttons.
	 */
	@Override
	public void setTabIndex() {
		int i = 1;
		ctrlSlipDate.setTabControlNo(i++);
		ctrlCloseEntry.setTabControlNo(i++);
		ctrlSlipNo.setTabControlNo(i++);
		ctrlEvidenceNo.setTabControlNo(i++);
		ctrlSlipRemark.setTabControlNo(i++);
		ctrlPrintStop.setTabControlNo(i++);
		setTabIndex(i);
	}

	/**
	 * Tab order of the lines and the buttons from the given number on (the header numbered before).
	 * 
	 * @param no first number
	 */
	public void setTabIndex(int no) {
		int i = ctrlDetail.setTabIndex(no);
		btnNew.setTabControlNo(i++);
		btnModify.setTabControlNo(i++);
		btnCopy.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnPattern.setTabControlNo(i++);
		btnEntry.setTabControlNo(i++);
	}

	/**
	 * Tab order by the numbers set with setTabControlNo.
	 */
	public void setTabPolicy() {
		setFocusCycleRoot(true);
		setFocusTraversalPolicy(new TGuiUtil.TabOrderPolicy());
	}

	/**
	 * Moves the focus to the first header item (the slip date).
	 */
	public void transferFocusTopItem() {
		ctrlSlipDate.requestTextFocus();
	}

	/**
	 * @return whether the screen runs in T-form mode (a setting per screen; none by default)
	 */
	public boolean isTFormMode() {
		return false;
	}
}
