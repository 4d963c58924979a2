/*
 * Drives the slip approval screen. It builds the panel, checks the search ranges and the state and
 * type checklists, queries slip headers through SlipManager and fills the table with one row per
 * header. Confirm, deny and cancel each walk the selected rows inside a progress dialog. They send
 * one slip per request and write the returned state back into the row's header bean and its state
 * column. Each row holds its SWK_HDR bean, which other methods read back to build SlipDen
 * requests, check field-approval state and open drill-down. start must run first, since every
 * handler uses mainView.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ClientConfig;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TProgressDialog;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDownCallBackListener;
import jp.co.zaltefen.trans2.define.SlipKind;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.ui.GL0050ApprovalInputPanel.PANEL_SC;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipDen;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * 承認画面コントローラ
 */
public class GL0050ApprovalInputPanelCtrl extends TController {

	/** 画面 */
	protected GL0050ApprovalInputPanel mainView;

	/** 処理終了時にダイアログを表示しないかどうか */
	public static boolean isCompletionNotMessage = ClientConfig.isFlagOn("trans.GL0050.show.completion.not.message");

	/** 処理中プログレスバーを表示するか */
	public static boolean isShowProgressBar = ClientConfig.isFlagOn("trans.GL0050.show.progress.bar");

	/** 表示色 */
	protected static Color DEFAULT_COLOR = Color.BLACK;

	/**
	 * Unselected-row colour for each slip state; these initial values are only fallbacks, replaced
	 * in the static block when the configuration supplies the key.
	 */
	protected static Color ENTRY_COLOR = new Color(0, 0, 0);

	protected static Color FIELD_APPROVE_COLOR = new Color(255, 0, 0);

	protected static Color APPROVE_COLOR = Color.BLUE;

	protected static Color FIELD_DENY_COLOR = new Color(200, 0, 100);

	protected static Color DENY_COLOR = new Color(100, 200, 0);

	/**
	 * Selected-row counterparts of the colours above, kept separately so a selected row can be
	 * coloured differently.
	 */
	protected static Color SELECTED_DEFAULT_COLOR = Color.BLACK;

	protected static Color SELECTED_ENTRY_COLOR = new Color(0, 0, 0);

	protected static Color SELECTED_FIELD_APPROVE_COLOR = new Color(255, 0, 0);

	protected static Color SELECTED_APPROVE_COLOR = Color.BLUE;

	protected static Color SELECTED_FIELD_DENY_COLOR = new Color(200, 0, 100);

	protected static Color SELECTED_DENY_COLOR = new Color(100, 200, 0);

	static {

		// 表示色設定
		try {
			// Each colour is looked up under this prefix plus a state suffix, with its current
			// value as the fallback; e.g. ENTRY_COLOR reads "trans.GL0050.forecolor.entry". A
			// Throwable on any read skips the remaining reads but keeps the values already
			// assigned.
			String p = "trans.GL0050.forecolor.";

			DEFAULT_COLOR = ClientConfig.getColor(p + "default", DEFAULT_COLOR);
			ENTRY_COLOR = ClientConfig.getColor(p + "entry", ENTRY_COLOR);
			FIELD_APPROVE_COLOR = ClientConfig.getColor(p + "field.approve", FIELD_APPROVE_COLOR);
			APPROVE_COLOR = ClientConfig.getColor(p + "approve", APPROVE_COLOR);
			FIELD_DENY_COLOR = ClientConfig.getColor(p + "field.deny", FIELD_DENY_COLOR);
			DENY_COLOR = ClientConfig.getColor(p + "deny", DENY_COLOR);

			// Same suffixes under the selected prefix, so getFontColor's two switches can differ.
			p = "trans.GL0050.forecolor.selected.";

			SELECTED_DEFAULT_COLOR = ClientConfig.getColor(p + "default", SELECTED_DEFAULT_COLOR);
			SELECTED_ENTRY_COLOR = ClientConfig.getColor(p + "entry", SELECTED_ENTRY_COLOR);
			SELECTED_FIELD_APPROVE_COLOR = ClientConfig.getColor(p + "field.approve", SELECTED_FIELD_APPROVE_COLOR);
			SELECTED_APPROVE_COLOR = ClientConfig.getColor(p + "approve", SELECTED_APPROVE_COLOR);
			SELECTED_FIELD_DENY_COLOR = ClientConfig.getColor(p + "field.deny", SELECTED_FIELD_DENY_COLOR);
			SELECTED_DENY_COLOR = ClientConfig.getColor(p + "deny", SELECTED_DENY_COLOR);
		} catch (Throwable e) {
			// 何もしない
		}

	}

	/**
	 * 画面起動
	 */
	public void start() {
		try {
			// Order matters: createMainView builds the panel and wires its listeners before
			// initMainView touches buttons and date ranges. Any failure goes to errorHandler and
			// the panel is not shown.
			createMainView();
			initMainView();

			mainView.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	@Override
	public TPanelBusiness getPanel() {
		// Null until start has created the panel.
		return mainView;
	}

	/**
	 * 検索画面作成
	 */
	protected void createMainView() {
		mainView = new GL0050ApprovalInputPanel();

		addMainViewEvent();
	}

	/**
	 * 検索画面初期設定
	 */
	protected void initMainView() {
		// 確認、否認、取消 ボタンdisable
		setHeaderButtonEnabled(false);

		// コンポーネントの初期化
		mainView.slipDateRange.clear(); // Entry日付
		mainView.dateRange.clear(); // 支払/回収/期日

	}

	/**
	 * イベント設定
	 */
	protected void addMainViewEvent() {

		// 検索
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Each handler wraps its action between wait and default cursors; doSearch and the
				// approval actions catch their own exceptions, so the reset still runs after
				// errors they handle.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doSearch();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 確認ボタン
		mainView.btnApprove.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doApprove();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 否認ボタン
		mainView.btnDeny.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doDeny();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 取消ボタン
		mainView.btnCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doCancel();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 全選択ボタン
		mainView.btnAllSelect.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doAllCheck();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// ドリルダウンボタン
		mainView.btnDrillDown.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doDrillDown();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 一覧の編集可否
		mainView.tbl.setAdapter(new TTableAdapter() {

			@Override
			public boolean isCellEditable(int row, int column) {

				// Every column other than the attachment flag is reported editable.
				if (column == PANEL_SC.SLIP_ATTACHMENT.ordinal()) {
					// 添付の列は編集不可
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * 検索
	 */
	protected void doSearch() {
		try {
			// A failed check leaves the current table and buttons untouched, because clearing
			// happens only after validation passes.
			if (!isInputCorrect()) {
				return;
			}

			// 画面クリア
			mainView.tbl.removeRow();
			// Buttons are disabled before the query, so an empty result or an exception leaves
			// them off until a later successful search.
			setHeaderButtonEnabled(false);

			SlipCondition condition = getCondition();

			// 検索
			List<SWK_HDR> list = (List<SWK_HDR>) request(getSlipManagerClass(), "getHeader", new Object[] { condition });

			// A null result and an empty list are handled the same way.
			if (list == null || list.isEmpty()) {
				showMessage(mainView, "I00022"); // 該当データなし
				return;
			}

			for (SWK_HDR hdr : list) {
				// Rows are added in the order returned, which getCondition asks to be by slip
				// date, then slip number.
				mainView.tbl.addRow(getRow(hdr));
			}

			setHeaderButtonEnabled(true);

			mainView.tbl.requestFocus();
			// The first row is selected so the action buttons have a target right away.
			mainView.tbl.setRowSelection(0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 確認処理
	 */
	protected void doApprove() {

		try {
			// フィールド承認を利用時のチェック
			if (isErrState()) {
				return;
			}

			// Final so the dialog's run method works on this same selection.
			final int rows[] = getSelectedRows();

			TProgressDialog pro = new TProgressDialog(mainView.getParentFrame(), true) {

				@Override
				public void run() {

					try {
						// One reused one-element list: each slip goes to approveSlip in its own
						// request. A failure at row i therefore leaves the rows before i already
						// sent and shown with their new state.
						List<SlipDen> slipDen = new ArrayList<SlipDen>();
						for (int i = 0; i < rows.length; i++) {

							// Checked before each row, so a cancel takes effect between slips, not
							// during a request.
							if (canceled()) {
								return;
							}

							// Progress counts from 1, so after the last row it equals rows.length
							// passed to init.
							setProgressValue(i + 1);

							slipDen.clear();
							slipDen.add(getDen(rows[i]));

							List<SlipDen> slipList = (List<SlipDen>) request(getSlipManagerClass(), "approveSlip",
								new Object[] { slipDen });
							// Only the first returned slip is read, matching the single slip sent.
							dispathSlipStatus(slipList.get(0), rows[i]);

							// The processed row is added back to the selection after its update.
							mainView.tbl.addRowSelection(rows[i]);
						}

						progressEnd();

					} catch (Throwable e) {

						// The Throwable is stored, not rethrown; the caller reads it through
						// getException after the dialog.
						setException(e);
						progressEnd();
					}

				}
			};

			pro.setMessage(getWord(mainView.btnApprove.getLangMessageID())); // 確認
			pro.init(rows.length);
			// The flag is inverted: the bar is hidden when isShowProgressBar is off.
			pro.startSilence(!isShowProgressBar);
			pro.dispose();

			if (pro.getException() != null) {
				errorHandler(getView(), pro.getException());
			}

			// This message follows even after an error reported just above, unless
			// isCompletionNotMessage suppresses it.
			if (!isCompletionNotMessage) {
				showMessage(mainView, "I00013"); // 処理を完了しました。
			}

			mainView.tbl.requestFocus();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 否認処理
	 */
	protected void doDeny() {

		try {
			// フィールド承認を利用時のチェック
			if (isErrState()) {
				return;
			}

			final int rows[] = getSelectedRows();

			TProgressDialog pro = new TProgressDialog(mainView.getParentFrame(), true) {

				@Override
				public void run() {

					try {
						List<SlipDen> slipDen = new ArrayList<SlipDen>();
						for (int i = 0; i < rows.length; i++) {

							if (canceled()) {
								return;
							}

							setProgressValue(i + 1);

							slipDen.clear();
							slipDen.add(getDen(rows[i]));

							List<SlipDen> slipList = (List<SlipDen>) request(getSlipManagerClass(), "denySlip",
								new Object[] { slipDen });
							// The returned slip carries the new state written back to the row.
							dispathSlipStatus(slipList.get(0), rows[i]);

							mainView.tbl.addRowSelection(rows[i]);
						}

						progressEnd();

					} catch (Throwable e) {

						setException(e);
						progressEnd();
					}

				}
			};

			pro.setMessage(getWord(mainView.btnDeny.getLangMessageID())); // 否認
			pro.init(rows.length);
			pro.startSilence(!isShowProgressBar);
			pro.dispose();

			if (pro.getException() != null) {
				errorHandler(getView(), pro.getException());
			}

			if (!isCompletionNotMessage) {
				showMessage(mainView, "I00013"); // 処理を完了しました。
			}

			mainView.tbl.requestFocus();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 取消処理
	 */
	protected void doCancel() {
		try {

			// フィールド承認を利用時のチェック
			if (isErrState()) {
				return;
			}

			final int rows[] = getSelectedRows();

			TProgressDialog pro = new TProgressDialog(mainView.getParentFrame(), true) {

				@Override
				public void run() {

					try {
						List<SlipDen> slipDen = new ArrayList<SlipDen>();
						for (int i = 0; i < rows.length; i++) {

							if (canceled()) {
								return;
							}

							setProgressValue(i + 1);

							slipDen.clear();
							slipDen.add(getDen(rows[i]));

							List<SlipDen> slipList = (List<SlipDen>) request(getSlipManagerClass(), "cancelApproveSlip",
								new Object[] { slipDen });
							dispathSlipStatus(slipList.get(0), rows[i]);

							mainView.tbl.addRowSelection(rows[i]);
						}

						progressEnd();

					} catch (Throwable e) {

						setException(e);
						progressEnd();
					}

				}
			};

			pro.setMessage(getWord(mainView.btnCancel.getLangMessageID())); // 取消
			pro.init(rows.length);
			pro.startSilence(!isShowProgressBar);
			pro.dispose();

			if (pro.getException() != null) {
				errorHandler(getView(), pro.getException());
			}

			if (!isCompletionNotMessage) {
				showMessage(mainView, "I00013"); // 処理を完了しました。
			}

			mainView.tbl.requestFocus();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 全選択処理
	 */
	protected void doAllCheck() {
		// Changes the selection only; nothing is sent.
		mainView.tbl.selectAll();
	}

	/**
	 * ドリルダウン処理
	 */
	protected void doDrillDown() {

		try {
			// With no selected row nothing happens and no message is shown.
			if (!mainView.tbl.isSelectedRow()) {
				return;
			}

			// 伝票詳細表示
			SWK_HDR hdr = getHeaderAt(mainView.tbl.getSelectedRow());
			TDrillDown d = new TDrillDown();
			d.show(hdr.getKAI_CODE(), hdr.getSWK_DEN_NO());
			// Registered after show; when the drill-down reports a changed header, only the
			// matching row's attachment flag is refreshed.
			d.ctrl.addCallBackListener(new TDrillDownCallBackListener() {

				public void changedSlipHeader(SWK_HDR newHdr) {
					reflectAttachmentFlag(newHdr);
				}

			});

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 添付有無フラグ反映
	 * 
	 * @param newHdr
	 */
	protected void reflectAttachmentFlag(SWK_HDR newHdr) {

		// 入力された新しい伝票ﾍｯﾀﾞ
		String newCompanyCode = newHdr.getKAI_CODE();
		// Company code plus slip number is the key matched against each row's header.
		String newSlipNo = newHdr.getSWK_DEN_NO();

		// 変更された伝票ﾍｯﾀﾞを探す
		for (int i = 0; i < mainView.tbl.getRowCount(); i++) {

			// 一覧の伝票ﾍｯﾀﾞ
			SWK_HDR hdr = (SWK_HDR) mainView.tbl.getRowValueAt(i, PANEL_SC.BEAN);

			// Stops at the first match; with no match nothing changes.
			if (hdr.getKAI_CODE().equals(newCompanyCode) && hdr.getSWK_DEN_NO().equals(newSlipNo)) {

				// A plain copy of isExistAttachment.
				boolean attachFlg = false;
				if (newHdr.isExistAttachment()) {
					attachFlg = true;
				}

				// 一覧に対し添付ﾌﾗｸﾞを反映する
				mainView.tbl.setRowValueAt(attachFlg, i, PANEL_SC.SLIP_ATTACHMENT);
				break;
			}

		}

	}

	/**
	 * 行データを取得
	 * 
	 * @param hdr
	 * @return 行データ
	 */
	protected List<Object> getRow(SWK_HDR hdr) {
		// Cell order must follow the table's columns: the header bean first, then state name, slip
		// number and so on.
		List<Object> list = new ArrayList<Object>();
		list.add(hdr);
		list.add(getWord(SlipState.getSlipStateName(hdr.getSWK_UPD_KBN()))); // 伝票状態
		list.add(hdr.getSWK_DEN_NO()); // 伝票番号
		list.add(hdr.getSWK_UPD_CNT()); // 更新カウント
		list.add(DateUtil.toYMDString(hdr.getSWK_DEN_DATE())); // 伝票日付
		list.add(hdr.getSWK_SEI_NO()); // 精算番号
		list.add(hdr.getSWK_IRAI_DEP_NAME_S()); // 依頼部門
		list.add(Util.avoidNull(hdr.getSWK_IRAI_EMP_NAME_S())); // 依頼者
		list.add(Util.avoidNull(hdr.getSWK_TEK())); // 摘要
		list.add(Util.avoidNull(hdr.getSWK_DEN_SYU_NAME_S())); // 伝票種別

		list.add(FormatUtil.settlementLevelFormat(hdr.getSWK_KSN_KBN(), getLoginLanguage())); // 決裁進捗

		// For any pair of names exactly one of these four conditions holds, so exactly one partner
		// cell is added: blank, partner only, employee only, or both joined with "・". E.g. partner
		// "A" with an empty employee adds "A".
		if (Util.isNullOrEmpty(hdr.getSWK_TRI_NAME_S()) && Util.isNullOrEmpty(hdr.getSWK_EMP_NAME_S())) {
			list.add("");
		}

		if (!Util.isNullOrEmpty(hdr.getSWK_TRI_NAME_S()) && Util.isNullOrEmpty(hdr.getSWK_EMP_NAME_S())) {
			list.add(hdr.getSWK_TRI_NAME_S()); // 取引先名称
		}

		if (Util.isNullOrEmpty(hdr.getSWK_TRI_NAME_S()) && !Util.isNullOrEmpty(hdr.getSWK_EMP_NAME_S())) {
			list.add(hdr.getSWK_EMP_NAME_S()); // 取引先名称
		}

		if (!Util.isNullOrEmpty(hdr.getSWK_TRI_NAME_S()) && !Util.isNullOrEmpty(hdr.getSWK_EMP_NAME_S())) {
			list.add(hdr.getSWK_TRI_NAME_S() + "・" + hdr.getSWK_EMP_NAME_S());
		}

		list.add(Util.avoidNull(hdr.getSWK_CUR_CODE())); // 通貨

		// The first two branches compare the kind derived from SWK_DATA_KBN, the later ones
		// hdr.getSlipKind(). Every branch adds three cells (amount, date, bank), so the column
		// count is the same for each kind.
		SlipKind slipKind = SlipKind.get(hdr.getSWK_DATA_KBN());

		if (SlipKind.PURCHASE == slipKind) {

			// ★21.立替金額
			list.add(NumberFormatUtil.formatNumber(hdr.getSWK_IN_SIHA_KIN(), hdr.getSWK_CUR_DEC_KETA()));
			// 22.支払日
			list.add(DateUtil.toYMDString(hdr.getSWK_SIHA_DATE()));
			// 23.支払銀行
			list.add(hdr.getSWK_CBK_NAME());

		} else if (SlipKind.SALES == slipKind) {

			// ★21.回収予定金額
			list.add(NumberFormatUtil.formatNumber(hdr.getSWK_IN_KIN(), hdr.getSWK_CUR_DEC_KETA()));
			// 22.回収予定日
			list.add(DateUtil.toYMDString(hdr.getSWK_AR_DATE()));
			// 23.入金銀行
			list.add(hdr.getSWK_CBK_NAME());

		} else if (SlipKind.INPUT_CASH_FLOW == hdr.getSlipKind()) {

			// ★21.回収予定金額
			list.add(NumberFormatUtil.formatNumber(hdr.getSWK_IN_KIN(), hdr.getSWK_CUR_DEC_KETA()));
			// 22.回収予定日
			list.add(DateUtil.toYMDString(hdr.getSWK_AR_DATE()));
			// 23.入金銀行
			list.add(hdr.getSWK_CBK_NAME());

		} else if (SlipKind.OUTPUT_CASH_FLOW == hdr.getSlipKind()) {

			// ★21.支払予定金額
			list.add(NumberFormatUtil.formatNumber(hdr.getSWK_IN_KIN(), hdr.getSWK_CUR_DEC_KETA()));
			// 22.支払予定日
			list.add(DateUtil.toYMDString(hdr.getSWK_SIHA_DATE()));
			// 23.出金銀行
			list.add(hdr.getSWK_CBK_NAME());

		} else if (SlipKind.EMPLOYEE == hdr.getSlipKind()) {

			// ★21.精算金額
			list.add(NumberFormatUtil.formatNumber(hdr.getSWK_IN_SIHA_KIN(), hdr.getSWK_CUR_DEC_KETA()));
			// 22.精算日
			list.add(DateUtil.toYMDString(hdr.getSWK_SIHA_DATE()));
			// 23.出金銀行
			list.add(hdr.getSWK_CBK_NAME());

		} else {
			// Kinds with no branch still add three blanks so the later columns stay aligned.
			list.add("");
			list.add("");
			list.add("");
		}

		list.add(Util.avoidNull(hdr.getSWK_HOH_NAME()));

		// List.add with an index inserts, so the flag sits exactly at SLIP_ATTACHMENT's ordinal.
		// Cells that were at or after that position move one to the right.
		list.add(PANEL_SC.SLIP_ATTACHMENT.ordinal(), hdr.isExistAttachment()); // 添付有無

		return list;
	}

	/**
	 * フィールド承認だと、選択行が入力中、否認の場合はエラー。
	 * 
	 * @return true:エラーあり
	 */
	protected boolean isErrState() {

		// Without field approval any selection passes, including an empty one.
		if (getCompany().getAccountConfig().isUseFieldApprove()) {

			// 行選択
			int rows[] = getSelectedRows();

			for (int i = 0; i < rows.length; i++) {

				SWK_HDR hdr = getHeaderAt(rows[i]);

				// The message is shown once, for the first rejected row, and true stops the
				// calling action.
				if (SlipState.ENTRY.value == hdr.getSWK_UPD_KBN() || SlipState.FIELD_DENY.value == hdr.getSWK_UPD_KBN()) {
					showMessage(mainView, "I00072"); // 該当選択行：$1は対象外です！
					return true;
				}
			}

			return false;
		}

		return false;
	}

	/**
	 * 複数選択後の行取得
	 * 
	 * @return 選択行
	 */
	protected int[] getSelectedRows() {
		return mainView.tbl.getSelectedRows();
	}

	/**
	 * 選択行の伝票DENList取得
	 * 
	 * @return 選択行
	 */
	protected List<SlipDen> getSelectedSlipDen() {
		// One SlipDen per selected row, in selection order.
		int[] rows = getSelectedRows();

		List<SlipDen> list = new ArrayList<SlipDen>();

		for (int i = 0; i < rows.length; i++) {
			list.add(getDen(rows[i]));
		}

		return list;
	}

	/**
	 * 選択行の伝票HDRList取得
	 * 
	 * @return 選択行
	 */
	protected List<SWK_HDR> getSelectedHeader() {
		// One header per selected row, in selection order, read from the row beans.
		int[] rows = getSelectedRows();

		List<SWK_HDR> list = new ArrayList<SWK_HDR>();

		for (int i = 0; i < rows.length; i++) {
			list.add(getHeaderAt(rows[i]));
		}

		return list;
	}

	/**
	 * 伝票マネージャクラスを返す
	 * 
	 * @return SlipManager
	 */
	protected Class getSlipManagerClass() {
		// Overridable hook; every server request in this class names the class returned here.
		return SlipManager.class;
	}

	/**
	 * 伝票DEN取得
	 * 
	 * @param row 行
	 * @return 伝票DEN
	 */
	protected SlipDen getDen(int row) {

		// Reads the bean stored in the row, so the state reflects any update dispathSlipStatus
		// made after the search.
		SWK_HDR hdr = (SWK_HDR) mainView.tbl.getRowValueAt(row, PANEL_SC.BEAN);

		SlipDen bean = new SlipDen();

		bean.setKAI_CODE(hdr.getKAI_CODE()); // 会社コード
		bean.setSWK_DEN_DATE(hdr.getSWK_DEN_DATE()); // 伝票日付
		bean.setSWK_DEN_NO(hdr.getSWK_DEN_NO()); // 伝票番号
		bean.setSWK_BEFORE_DEN_NO(hdr.getSWK_BEFORE_DEN_NO());

		// 画面の状態を保持する
		bean.setSWK_BEFORE_UPD_KBN(hdr.getSWK_UPD_KBN()); // 更新区分

		bean.setSWK_DATA_KBN(hdr.getSWK_DATA_KBN()); // データ区分
		// SWK_BEFORE_UPD_KBN and SWK_UPD_KBN both take the on-screen state; the slip date is set
		// twice with the same value.
		bean.setSWK_UPD_KBN(hdr.getSWK_UPD_KBN()); // 更新区分
		bean.setSWK_DEN_DATE(hdr.getSWK_DEN_DATE()); // 伝票日付
		bean.setSWK_IRAI_EMP_CODE(hdr.getSWK_IRAI_EMP_CODE()); // 依頼者
		bean.setSWK_TEK(hdr.getSWK_TEK()); // 摘要
		bean.setSWK_DEN_SYU(hdr.getSWK_DEN_SYU()); // 伝票種別
		bean.setSWK_CUR_CODE(hdr.getSWK_CUR_CODE()); // 通貨
		// The update count from the search travels with the request.
		bean.setSWK_UPD_CNT(hdr.getSWK_UPD_CNT()); // カウンタ
		bean.setSWK_KSN_KBN(hdr.getSWK_KSN_KBN()); // 決裁区分

		return bean;
	}

	/**
	 * 入力値チェック
	 * 
	 * @return true:正常
	 */
	protected boolean isInputCorrect() {

		// 伝票番号
		if (!mainView.slipNoRange.isSmallerFrom()) {
			// Checks run in this order. The first failure shows its message, focuses the offending
			// field and returns false. A range passes only when isSmallerFrom is true.
			showMessage(mainView, "I00182", "C00605", "C00605");
			mainView.slipNoRange.getFieldFrom().requestTextFocus();
			return false;
		}

		// Entry日付
		if (!mainView.slipDateRange.isSmallerFrom()) {
			showMessage(mainView, "I00182", "C00599", "C00599");
			mainView.slipDateRange.getDateFrom().requestTextFocus();
			return false;
		}

		// 支払・回収・期日
		if (!mainView.dateRange.isSmallerFrom()) {
			showMessage(mainView, "I00182", "C11191", "C11191");
			mainView.dateRange.getDateFrom().requestTextFocus();
			return false;
		}

		// At least one slip state and one slip type must be checked.
		if (mainView.tblSlipState.getCheckedRowCount() == 0) {

			// $1を選択して下さい。
			showMessage(mainView, "I00096", "C01069");
			mainView.tblSlipState.requestFocus();
			return false;

		}

		if (mainView.tblSlipType.getCheckedRowCount() == 0) {

			// $1を選択して下さい。
			showMessage(mainView, "I00096", "C00917");
			mainView.tblSlipType.requestFocus();
			return false;

		}

		return true;
	}

	/**
	 * 検索条件取得
	 * 
	 * @return 検索条件
	 */
	protected SlipCondition getCondition() {
		// createCondition lets a subclass supply its own condition object before the common fields
		// are filled.
		SlipCondition condition = createCondition();

		condition.setCompanyCode(getCompany().getCode());
		condition.setSlipNoFrom(mainView.slipNoRange.getValueFrom());
		condition.setSlipNoTo(mainView.slipNoRange.getValueTo());
		condition.setSlipDateFrom(mainView.slipDateRange.getValueFrom());
		condition.setSlipDateTo(mainView.slipDateRange.getValueTo());
		condition.setCashDayFrom(mainView.dateRange.getValueFrom());
		condition.setCashDayTo(mainView.dateRange.getValueTo());

		// 伝票参照権限を追加
		condition.setRequestDeptCode(mainView.ctrlSlipRefAuthorityUnit.getDepartmentCode());
		condition.setRequestEmpCode(mainView.ctrlSlipRefAuthorityUnit.getEmployeeCode());

		// 伝票状態
		condition.setSlipStateList(mainView.tblSlipState.getCheckedSlipState());

		// 伝票種別
		condition.setSlipTypeList(mainView.tblSlipType.getCheckedSlipType());

		// The group account division is set to 0 only when group accounting is on; otherwise it
		// keeps whatever createCondition gave it.
		if (getCompany().getAccountConfig().isUseGroupAccount()) {
			condition.setGroupAccountDivision(0);
		}

		// Sort by slip date, then slip number; doSearch adds rows in this order.
		condition.addOrder("SWK_DEN_DATE");
		condition.addOrder("SWK_DEN_NO");

		return condition;
	}

	/**
	 * 継承先でこのメソッドをオーバーライドしてconditionを定義
	 * 
	 * @return 検索条件
	 */
	protected SlipCondition createCondition() {
		// Default for the hook used by getCondition.
		return new SlipCondition();
	}

	/**
	 * ヘッダー部のボタンのenabled設定
	 * 
	 * @param isEnabled
	 */
	protected void setHeaderButtonEnabled(boolean isEnabled) {

		// ボタンの有効・無効を切り替える
		mainView.btnApprove.setEnabled(isEnabled);
		mainView.btnDeny.setEnabled(isEnabled);
		mainView.btnAllSelect.setEnabled(isEnabled);
		mainView.btnDrillDown.setEnabled(isEnabled);
		// All five action buttons toggle together; the search button is never disabled here, so
		// searching stays possible.
		mainView.btnCancel.setEnabled(isEnabled);
	}

	/**
	 * 行を設定する
	 * 
	 * @param row
	 * @param list
	 */
	protected void setRow(int row, List<Object> list) {

		// Writes cells 0 to size-1 of the row, so a list from getRow overwrites every column it
		// holds.
		for (int col = 0; col < list.size(); col++) {
			Object data = list.get(col);
			mainView.tbl.setRowValueAt(data, row, col);
		}
	}

	/**
	 * 指定行の伝票情報(SWK_HDR)を返す
	 * 
	 * @param row
	 * @return 伝票情報(SWK_HDR)
	 */
	protected SWK_HDR getHeaderAt(int row) {
		return (SWK_HDR) mainView.tbl.getRowValueAt(row, PANEL_SC.BEAN);
	}

	/**
	 * 対象伝票ヘッダを一覧に配置する
	 * 
	 * @param rows
	 * @param hdrList
	 */
	protected void dispatchHeaders(int[] rows, List<SWK_HDR> hdrList) {

		for (int i = 0; i < rows.length; i++) {
			// rows and hdrList are paired by index; hdrList needs at least rows.length entries or
			// get throws IndexOutOfBoundsException.
			setRow(rows[i], getRow(hdrList.get(i)));

			// Each rewritten row is added back to the selection.
			mainView.tbl.addRowSelection(rows[i]);
		}

	}

	/**
	 * 伝票状態変更
	 * 
	 * @param dtl
	 * @param row
	 */
	protected void dispathSlipStatus(SlipDen dtl, int row) {

		// The state name comes from the returned slip, not from the row.
		String word = "";
		word = getWord(SlipState.getSlipStateName(dtl.getSWK_UPD_KBN()));

		// 選択行の取得
		SWK_HDR hdr = (SWK_HDR) mainView.tbl.getRowValueAt(row, PANEL_SC.BEAN);
		// The row's bean is updated in place, so later isErrState checks and getDen requests see
		// the new state; other cells keep their search-time values.
		hdr.setSWK_UPD_KBN(dtl.getSWK_UPD_KBN());

		// 伝票状態設定
		mainView.tbl.setRowValueAt(word, row, PANEL_SC.SLIP_STATE);

	}

	/**
	 * フォントカラー取得
	 * 
	 * @param state 状態
	 * @param isSelected 選択行かどうか
	 * @return フォントカラー
	 */
	protected static Color getFontColor(SlipState state, boolean isSelected) {

		// Both switches cover the same five states; any other state gets the default colour, and a
		// null state makes the enum switch throw NullPointerException.
		if (!isSelected) {
			// 未選択時
			switch (state) {
				case ENTRY:
					// 入力中
					return ENTRY_COLOR;

				case FIELD_APPROVE:
					// フィールド承認待
					return FIELD_APPROVE_COLOR;

				case APPROVE:
					// 承認済
					return APPROVE_COLOR;

				case FIELD_DENY:
					// フィールド否認
					return FIELD_DENY_COLOR;

				case DENY:
					// 否認
					return DENY_COLOR;

				default:
					return DEFAULT_COLOR;
			}
		}

		// 選択時
		switch (state) {
			case ENTRY:
				// 入力中
				return SELECTED_ENTRY_COLOR;

			case FIELD_APPROVE:
				// フィールド承認待
				return SELECTED_FIELD_APPROVE_COLOR;

			case APPROVE:
				// 承認済
				return SELECTED_APPROVE_COLOR;

			case FIELD_DENY:
				// フィールド否認
				return SELECTED_FIELD_DENY_COLOR;

			case DENY:
				// 否認
				return SELECTED_DENY_COLOR;

			default:
				return SELECTED_DEFAULT_COLOR;
		}

	}

}
