/*
 * Builds a fixed-size dialog where the user enters a begin and end range of owner company codes
 * and vessel codes, searches, and picks one row from a result table. The dialog holds the widgets
 * and the settle flag. Button presses and the vessel field checks are forwarded to the controller
 * passed in, which runs the search, fills the table and closes the dialog. Settle and Return each
 * set isSettle before asking the controller to close, so code that runs during or after closing
 * can tell which button was used. The widget fields are public so the controller can read and
 * write them directly.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;

/**
 * 船価編集表示ダイアログ
 */
public class OW0060VesselPriceEditDisplayDialog extends TDialog {

	/** コントローラ */
	protected OW0060VesselPriceEditDisplayDialogCtrl ctrl;

	/** 確定フラグ */
	protected boolean isSettle = false;

	/** 範囲指定ボタングループ */
	public javax.swing.ButtonGroup btngrpRangeSpecification;

	/** 明細パネル */
	public jp.co.zaltefen.trans.common.gui.TPanel pnlDetail;

	/** 固定資産情報パネル */
	public jp.co.zaltefen.trans.common.gui.TPanel pnlFixedAssetInformation;

	/** 固定資産情報スプレッド */
	public jp.co.zaltefen.trans2.common.gui.TTable ssFixedAssetInformation;

	/** headerPanel */
	public jp.co.zaltefen.trans.common.gui.TPanel pnlHeader;

	/** 範囲指定パネル */
	public jp.co.zaltefen.trans.common.gui.TPanel pnlRangeSpecification;

	/** 戻るボタン */
	public jp.co.zaltefen.trans.common.gui.TButton btnReturn;

	/** 検索ボタン */
	public jp.co.zaltefen.trans.common.gui.TButton btnSeach;

	/** 確定ボタン */
	public jp.co.zaltefen.trans.common.gui.TButton btnSettle;

	/** 開始ラベル */
	public jp.co.zaltefen.trans.common.gui.TLabel lblBegin;

	/** 終了ラベル */
	public jp.co.zaltefen.trans.common.gui.TLabel lblEnd;

	/** ボタンパネル */
	public jp.co.zaltefen.trans.common.gui.TPanel pnlButton;

	/** 自会社(開始) */
	public jp.co.zaltefen.trans.common.gui.TButtonField ctrlBeginOwnerCompany;

	/** 船(開始) */
	public jp.co.zaltefen.trans.common.gui.TButtonField ctrlBeginVessel;

	/** 自会社(終了) */
	public jp.co.zaltefen.trans.common.gui.TButtonField ctrlEndOwnerCompany;

	/** 船(終了) */
	public jp.co.zaltefen.trans.common.gui.TButtonField ctrlEndVessel;

	/**
	 * コンストラクタ
	 */
	public OW0060VesselPriceEditDisplayDialog(Dialog parent, boolean modal, OW0060VesselPriceEditDisplayDialogCtrl ctrl) {
		super(parent, modal);
		// Stored before initComponents; the listeners wired there reach the controller through
		// this field when their events fire.
		this.ctrl = ctrl;
		// Creates, lays out and packs every widget, then adds the table columns; this runs before
		// the message ID and initDialog calls below.
		initComponents();
		setLangMessageID("C02211");
		super.initDialog();
		// The controller later calls setSize(760, 540), which replaces the size chosen by pack.
		this.setResizable(false);
	}

	/**
	 * 画面構築
	 */
	protected void initComponents() {

		btngrpRangeSpecification = new javax.swing.ButtonGroup();

		pnlDetail = new jp.co.zaltefen.trans.common.gui.TPanel();
		pnlFixedAssetInformation = new jp.co.zaltefen.trans.common.gui.TPanel();
		ssFixedAssetInformation = new jp.co.zaltefen.trans2.common.gui.TTable();

		pnlHeader = new jp.co.zaltefen.trans.common.gui.TPanel();
		pnlRangeSpecification = new jp.co.zaltefen.trans.common.gui.TPanel();
		lblBegin = new jp.co.zaltefen.trans.common.gui.TLabel();
		ctrlBeginOwnerCompany = new jp.co.zaltefen.trans.common.gui.TButtonField();
		ctrlBeginVessel = new jp.co.zaltefen.trans.common.gui.TButtonField();
		lblEnd = new jp.co.zaltefen.trans.common.gui.TLabel();
		ctrlEndOwnerCompany = new jp.co.zaltefen.trans.common.gui.TButtonField();
		ctrlEndVessel = new jp.co.zaltefen.trans.common.gui.TButtonField();

		pnlButton = new jp.co.zaltefen.trans.common.gui.TPanel();
		btnSeach = new jp.co.zaltefen.trans.common.gui.TButton();
		btnSettle = new jp.co.zaltefen.trans.common.gui.TButton();
		btnReturn = new jp.co.zaltefen.trans.common.gui.TButton();

		// The header is added with gridy 1 and the detail panel with gridy 2, so the header
		// appears above even though the detail panel is added first: GridBagLayout places by grid
		// row, not by add order.
		getContentPane().setLayout(new java.awt.GridBagLayout());

		pnlDetail.setLayout(new java.awt.GridBagLayout());

		// Max, min and preferred are all 660 x 310 so the layout cannot stretch or shrink it; the
		// 300-high table panel plus its 10-pixel bottom inset fills exactly 310.
		pnlDetail.setMaximumSize(new java.awt.Dimension(660, 310));
		pnlDetail.setMinimumSize(new java.awt.Dimension(660, 310));
		pnlDetail.setPreferredSize(new java.awt.Dimension(660, 310));

		pnlFixedAssetInformation.setLayout(new javax.swing.BoxLayout(pnlFixedAssetInformation, BoxLayout.X_AXIS));

		pnlFixedAssetInformation.setMaximumSize(new java.awt.Dimension(660, 300));
		pnlFixedAssetInformation.setMinimumSize(new java.awt.Dimension(660, 300));
		pnlFixedAssetInformation.setPreferredSize(new java.awt.Dimension(660, 300));
		// Tab order: the four range fields take 1 to 4, the table takes 7, and Search, Settle and
		// Return take 8 to 10.
		ssFixedAssetInformation.setTabControlNo(7);
		pnlFixedAssetInformation.add(ssFixedAssetInformation);

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 10, 0);
		pnlDetail.add(pnlFixedAssetInformation, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new java.awt.Insets(0, 10, 30, 10);
		getContentPane().add(pnlDetail, gridBagConstraints);

		pnlHeader.setLayout(new java.awt.GridBagLayout());

		pnlHeader.setMaximumSize(new java.awt.Dimension(780, 125));
		pnlHeader.setMinimumSize(new java.awt.Dimension(780, 125));
		pnlHeader.setPreferredSize(new java.awt.Dimension(780, 125));
		pnlRangeSpecification.setLayout(new java.awt.GridBagLayout());

		pnlRangeSpecification
			.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), ""));
		pnlRangeSpecification.setLangMessageID("C00433");
		pnlRangeSpecification.setMaximumSize(new java.awt.Dimension(550, 120));
		pnlRangeSpecification.setMinimumSize(new java.awt.Dimension(550, 120));
		pnlRangeSpecification.setPreferredSize(new java.awt.Dimension(550, 120));
		// In the range grid, column 0 holds the Begin label (row 0) and the End label (row 2).
		// Column 1 stacks begin company, begin vessel, end company and end vessel in rows 0 to 3,
		// so each label lines up with the company field of its pair.
		lblBegin.setLangMessageID("C01497");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 5);
		pnlRangeSpecification.add(lblBegin, gridBagConstraints);

		// Each code field takes at most 10 characters in a 120-wide input with a 230-wide notice
		// area and a 110-wide button, with IME off. The other three fields repeat these settings,
		// and setOwnerCompanyField writes company names into the notice area.
		ctrlBeginOwnerCompany.setFieldSize(120);
		ctrlBeginOwnerCompany.setLangMessageID("C01436");
		ctrlBeginOwnerCompany.setMaxLength(10);
		ctrlBeginOwnerCompany.setNoticeSize(230);
		ctrlBeginOwnerCompany.setTabControlNo(1);
		ctrlBeginOwnerCompany.setImeMode(false);
		ctrlBeginOwnerCompany.setButtonSize(110);
		ctrlBeginOwnerCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// The hook runs only when isValueChanged reports a change, so tabbing through an
				// untouched field does no check.
				if (ctrlBeginOwnerCompany.isValueChanged() == false) {
					return true;
				}
				// The wait cursor covers the hook call and is restored before the hook's result is
				// returned as this verifier's answer.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// This hook returns true in this class, so this verifier passes any changed value
				// unless a subclass overrides the hook.
				boolean sts = ctrlBeginOwnerCompanyFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});
		// The field's button calls a controller method shared by the begin and end fields, which
		// receives this begin field as its argument.
		ctrlBeginOwnerCompany.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnBeginOwnerCompanyActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 10);
		pnlRangeSpecification.add(ctrlBeginOwnerCompany, gridBagConstraints);

		ctrlBeginVessel.setFieldSize(120);
		ctrlBeginVessel.setLangMessageID("C01479");
		ctrlBeginVessel.setMaxLength(10);
		ctrlBeginVessel.setNoticeSize(230);
		ctrlBeginVessel.setTabControlNo(2);
		ctrlBeginVessel.setImeMode(false);
		ctrlBeginVessel.setButtonSize(110);
		ctrlBeginVessel.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (ctrlBeginVessel.isValueChanged() == false) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// This passes on the result of doVesselLostFocus for the begin field; a false from
				// the controller becomes this verifier's result.
				boolean sts = ctrlBeginVesselFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});
		ctrlBeginVessel.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnBeginVesselActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 10);
		pnlRangeSpecification.add(ctrlBeginVessel, gridBagConstraints);

		lblEnd.setLangMessageID("C01503");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 5);
		pnlRangeSpecification.add(lblEnd, gridBagConstraints);

		ctrlEndOwnerCompany.setFieldSize(120);
		ctrlEndOwnerCompany.setLangMessageID("C01436");
		ctrlEndOwnerCompany.setMaxLength(10);
		ctrlEndOwnerCompany.setNoticeSize(230);
		ctrlEndOwnerCompany.setTabControlNo(3);
		ctrlEndOwnerCompany.setImeMode(false);
		ctrlEndOwnerCompany.setButtonSize(110);
		ctrlEndOwnerCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// Same pattern as the begin company field: the check is skipped when unchanged,
				// and a wait cursor is shown around the hook.
				if (ctrlEndOwnerCompany.isValueChanged() == false) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrlEndOwnerCompanyFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});
		ctrlEndOwnerCompany.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnEndOwnerCompanyActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 10);
		pnlRangeSpecification.add(ctrlEndOwnerCompany, gridBagConstraints);

		ctrlEndVessel.setFieldSize(120);
		ctrlEndVessel.setLangMessageID("C01479");
		ctrlEndVessel.setMaxLength(10);
		ctrlEndVessel.setNoticeSize(230);
		ctrlEndVessel.setTabControlNo(4);
		ctrlEndVessel.setImeMode(false);
		ctrlEndVessel.setButtonSize(110);
		ctrlEndVessel.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// Same pattern for the end vessel, delegating through ctrlEndVesselFocusLost to
				// the shared controller check.
				if (ctrlEndVessel.isValueChanged() == false) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrlEndVesselFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});
		ctrlEndVessel.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnEndVesselActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		// The larger 20-pixel bottom inset on the last row leaves space above the lower edge of
		// the bordered range panel.
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 20, 10);
		pnlRangeSpecification.add(ctrlEndVessel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(5, 0, 10, 0);
		pnlHeader.add(pnlRangeSpecification, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 20);
		getContentPane().add(pnlHeader, gridBagConstraints);

		pnlButton.setLayout(new java.awt.GridBagLayout());

		pnlButton.setMaximumSize(new java.awt.Dimension(780, 35));
		btnSeach.setLangMessageID("C00155");
		// Shortcut keys are F2 for Search, F9 for Settle and F12 for Return.
		btnSeach.setShortcutKey(KeyEvent.VK_F2);
		btnSeach.setMaximumSize(new java.awt.Dimension(110, 25));
		btnSeach.setMinimumSize(new java.awt.Dimension(110, 25));
		btnSeach.setPreferredSize(new java.awt.Dimension(110, 25));
		btnSeach.setTabControlNo(8);
		btnSeach.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSeachActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// The 388-pixel left inset pushes the buttons right. Search takes 388 + 110 + 10, Settle
		// takes 110 + 10 and Return takes 110, giving 738. The 10-pixel margins around pnlButton
		// bring this to 758, within the 760 width the controller sets.
		gridBagConstraints.insets = new java.awt.Insets(10, 388, 5, 10);
		pnlButton.add(btnSeach, gridBagConstraints);

		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnSettle.setMaximumSize(new java.awt.Dimension(110, 25));
		btnSettle.setMinimumSize(new java.awt.Dimension(110, 25));
		btnSettle.setPreferredSize(new java.awt.Dimension(110, 25));
		btnSettle.setTabControlNo(9);
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 10);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnReturn.setLangMessageID("C01747");
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.setMaximumSize(new java.awt.Dimension(110, 25));
		btnReturn.setMinimumSize(new java.awt.Dimension(110, 25));
		btnReturn.setPreferredSize(new java.awt.Dimension(110, 25));
		btnReturn.setTabControlNo(10);
		btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnRetrunActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 0);
		pnlButton.add(btnReturn, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 10);
		getContentPane().add(pnlButton, gridBagConstraints);

		// pack sizes the dialog from the preferred sizes set above; the columns are added only
		// afterwards, in initTable.
		pack();

		initTable();
	}

	/**
	 * InitTable
	 */
	protected void initTable() {
		// Column order must match the order of values in the controller's getRowData list: code,
		// company name, vessel code, vessel name, price, then the DTO itself.
		ssFixedAssetInformation.addColumn(OW0060VesselPriceEditDisplayDialogCtrl.SC_VESSEL.OW_COM_CODE, "C01888", 150);// 会社コード
		ssFixedAssetInformation.addColumn(OW0060VesselPriceEditDisplayDialogCtrl.SC_VESSEL.OW_COM_NAME, "C01889", 250);// 会社名称

		ssFixedAssetInformation.addColumn(OW0060VesselPriceEditDisplayDialogCtrl.SC_VESSEL.VESSEL_CODE, "C01480", 100);// 船コード

		ssFixedAssetInformation.addColumn(OW0060VesselPriceEditDisplayDialogCtrl.SC_VESSEL.VESSEL_NAME, "C01481", 200);// 船名称

		// The price column is right-aligned; its cell holds the already formatted price string
		// from the DTO.
		ssFixedAssetInformation.addColumn(OW0060VesselPriceEditDisplayDialogCtrl.SC_VESSEL.VESSEL_VALUE, "C01900", 200, SwingConstants.RIGHT);// 船価

		// This column has zero width and no heading and holds each row's DTO; the export
		// controller reads it back from the selected row on Settle.
		ssFixedAssetInformation.addColumn(OW0060VesselPriceEditDisplayDialogCtrl.SC_VESSEL.OBJECT, "", 0);// オブジェクト
		// Registers btnSettle with the table's selection-change handling; separately, the
		// controller enables and disables it around searches.
		ssFixedAssetInformation.addSpreadSheetSelectChange(btnSettle);

	}

	/**
	 * 検索ボタン押下
	 */
	protected void btnSeachActionPerformed() {
		// The controller checks the ranges, queries, refills the table and enables Settle on
		// success.
		ctrl.find();
	}

	/**
	 * 確定ボタン押下
	 */
	protected void btnSettleActionPerformed() {
		// The flag is set before disposeDialog because an overriding controller reads it while
		// closing; the export controller copies the selected row only when it is true.
		isSettle = true;
		ctrl.disposeDialog();
	}

	/**
	 * 戻るボタン押下
	 */
	protected void btnRetrunActionPerformed() {
		// Cleared explicitly so a dialog shown again after an earlier Settle reports a cancel when
		// Return is used.
		isSettle = false;
		ctrl.disposeDialog();
	}

	/**
	 * 自会社(開始)フォーカス喪失
	 */
	protected boolean ctrlBeginOwnerCompanyFocusLost() {
		// Accepts any owner company value on focus loss; no check is made here.
		return true;
	}

	/**
	 * 自会社(終了)フォーカス喪失
	 */
	protected boolean ctrlEndOwnerCompanyFocusLost() {
		return true;
	}

	/**
	 * 船(開始)フォーカス喪失
	 */
	protected boolean ctrlBeginVesselFocusLost() {
		// Passes the begin field itself so the single controller check knows which field to
		// inspect.
		return ctrl.doVesselLostFocus(ctrlBeginVessel);
	}

	/**
	 * 船(終了)フォーカス喪失
	 */
	protected boolean ctrlEndVesselFocusLost() {
		return ctrl.doVesselLostFocus(ctrlEndVessel);
	}

	/**
	 * 自会社(開始)ボタン押下
	 */
	protected void btnBeginOwnerCompanyActionPerformed() {
		// Passes the begin field so the shared controller handler can act on the right field.
		ctrl.doOwnerCompanyClick(ctrlBeginOwnerCompany);
	}

	/**
	 * 自会社(終了)ボタン押下
	 */
	protected void btnEndOwnerCompanyActionPerformed() {
		ctrl.doOwnerCompanyClick(ctrlEndOwnerCompany);
	}

	/**
	 * 船(開始)ボタン押下
	 */
	protected void btnBeginVesselActionPerformed() {
		ctrl.doVesselActionClick(ctrlBeginVessel);
	}

	/**
	 * 船(終了)ボタン押下
	 */
	protected void btnEndVesselActionPerformed() {
		ctrl.doVesselActionClick(ctrlEndVessel);
	}

	/**
	 * 確定ボタンで閉じられたか
	 * 
	 * @return isSettle
	 */
	public boolean isSettle() {
		// False at start and after Return, true after Settle, unless setSettle changes it.
		return isSettle;
	}

	/**
	 * 確定フラグを設定する
	 * 
	 * @param isSettle
	 */
	public void setSettle(boolean isSettle) {
		this.isSettle = isSettle;
	}

}
