/*
 * Controls a fixed-asset move screen: a search panel lists assets, and a dialog records a new move
 * or changes or cancels an existing one. A search builds a FaSearchConditon from the panel and
 * fetches Fa records through request(FaManager.class, ...). The table is filled from them, and the
 * selected row's hidden asset-number columns are used to fetch that asset again. Opening the
 * dialog runs initializeDialog, which sets mode, wires listeners through addEvent, fills the
 * fields and sets blnOpen last. Later edits to the move date, quantity, all/part choice or useful
 * life call setMoveBoka, which redraws the per-book table. Execute builds trades into the shared
 * fa with getParamater, sends it to the server, closes the dialog and searches again.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaAssyukuDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.fa.logic.info.FaManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindBookMst;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;
import jp.co.zaltefen.trans2.fa.model.ui.TFaEstimatedLifeUnitScData;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.fa.model.util.FractionMethod;

/**
 * 移動管理のコントローラ<br>
 */
public class FA0031MovePanelCtrl extends FACtrl {

	/** 一覧パネル */
	protected FA0031MovePanel panel;

	/** 移動ダイアログ */
	protected FA0031MoveDialog dialog;

	/** 実行モード */
	protected enum Mode {

		/** 新規 */
		NEW,

		/** 修正 */
		MODIFY
	}

	/** Fa情報 */
	protected Fa fa = null;

	/** 移動Fa情報 */
	protected Fa moveFa = null;

	/** 開く判定 */
	protected boolean blnOpen = false;

	/** 管理部門コード */
	protected String depCode = null;

	/** 資産種類 */
	protected String kindCode = null;

	/** 管理部門:負担部門リスト */
	protected List<FaTradeSubDtl> chargeList = null;

	/** 修正画面との共通化 */
	protected Mode mode;

	/**
	 * コンストラクタ
	 */
	public FA0031MovePanelCtrl() {

		// The panel comes from the protected factory getPanel(FA0031MovePanelCtrl), so a subclass
		// may return its own panel type; any exception here, including one from
		// initializeMainPanel, goes to errorHandler instead of escaping the constructor.
		try {
			this.panel = getPanel(this);

			// パネル初期化
			initializeMainPanel();

		} catch (Exception e) {
			errorHandler(this.panel, e);
		}
	}

	/**
	 * パネル初期化
	 */
	public void initializeMainPanel() {
		// The move and modify buttons stay disabled until btnSearch_Click has put at least one row
		// in the table, so neither button can act on an empty table.
		try {
			// 移動ボタン非活性化
			setMainButtonEnabled(false);
		} catch (Exception e) {
			errorHandler(this.panel, e);
		}
	}

	/**
	 * 検索ボタンActionEvent
	 */
	public void btnSearch_Click() {
		// Check the input, disable the buttons, empty the table and query; only a non-empty result
		// refills the table, selects row 0 and enables the buttons again. Every exception is
		// passed to errorHandler on the panel.
		try {
			// 検索時チェック
			if (!isInputRightWhenSearch()) {
				return;
			}

			// 移動ボタン非活性化
			setMainButtonEnabled(false);

			// データクリア
			setDataList(new Vector<Vector>());

			// 検索条件セット
			FaSearchConditon condition = getSearchCondition();

			// 資産情報取得
			List<Fa> list = getFa(condition);
			// A null list and an empty list are handled alike: the table has already been cleared
			// and the buttons disabled, so after the message no stale row remains that
			// btnNew_Click or btnModify_Click could pick up.
			if (list == null || list.size() == 0) {
				// 検索対象データがない場合、メッセージを表示する
				super.showMessage(panel, "I00022");
				return;
			}

			// 検索した資産情報一覧をTableに表示。
			setDataList(getConvertedToVectorData(list));

			// 1件目選択状態にさせる
			panel.ss.setRowSelection(0, 0);
			// Row 0 is made current because getSelectedFa and getSelectedBeforeFa read the asset
			// number from panel.ss.getCurrentRow().
			panel.ss.setCurrentCell(0, 0);

			// ボタン使える
			setMainButtonEnabled(true);
		} catch (Exception e) {
			errorHandler(this.panel, e);
		}
	}

	/**
	 * 移動ボタンActionEvent
	 */
	public void btnNew_Click() {
		// The asset is fetched again from the server by the row's asset number and sub-number
		// instead of being rebuilt from the table text, so the dialog works on current book data,
		// including the book list and trade history.
		try {
			// 選択された行のデータを取得
			fa = getSelectedFa();
			if (fa == null) {
				showMessage(panel, "I00144");
				return;
			}
			// 現在の取得価額が0以下の場合
			if (fa.getCurrentBook().getCurrentCost().compareTo(BigDecimal.ZERO) <= 0) {
				// Reached when the current book's current cost compares at or below zero. For
				// example, a cost of 0.00 gives compareTo result 0 and is rejected here, so the
				// dialog never opens for it.
				showMessage(panel, "I00214");
				return;

			}
			// ダイアログ
			dialog = getDialog(this.panel.getParentFrame());

			// ダイアログ初期化
			initializeDialog(fa, moveFa, Mode.NEW);

			// 画面中央に配置
			dialog.setLocationRelativeTo(null);
			// initializeDialog has already run in Mode.NEW. In that mode it never reads its
			// movedFa argument, so whatever moveFa still holds from an earlier modify does not
			// affect a new move.
			dialog.setVisible(true);
		} catch (Exception e) {
			errorHandler(this.panel, e);
		}
	}

	/**
	 * 修正ボタンActionEvent
	 */
	public void btnModify_Click() {
		// The selected row is fetched into moveFa, which btnCancel_Click later sends to the
		// server. Only rows whose latest trade has kind 2 or 3 may be modified; the move-to asset
		// returned by getMoveToFa decides whether editing is still allowed.
		try {
			// 選択された行のデータを取得
			moveFa = getSelectedFa();
			if (moveFa == null) {
				showMessage(panel, "I00144");
				return;
			}
			// 取得した資産情報を資産移動画面に表示。(取引区分値が2または3の場合のみ)
			if (2 == moveFa.getCurrentTradeFromAll().getTRANSACT_KBN()
					|| 3 == moveFa.getCurrentTradeFromAll().getTRANSACT_KBN()) {

				// 移動→移動
				Fa moveFromFa = getMoveToFa(moveFa);
				// When the selected trade has kind 3 and a move-to asset exists, the message names
				// that asset as number-subnumber, for example "100-2", and the dialog is not
				// opened.
				if (3 == moveFa.getCurrentTradeFromAll().getTRANSACT_KBN() && moveFromFa != null) {
					// 移動先の資産番号を付けて表示
					showMessage(panel, getMessage("I00108") + moveFromFa.getBase().getASSET_NO() + "-"
							+ moveFromFa.getBase().getASSET_SUB_NO());
					return;
				} else if (moveFromFa != null
						&& !moveFa.getCurrentTradeFromAll().getTRADE_NO().equals(
								moveFromFa.getCurrentTradeFromAll().getTRADE_NO())) {
					// 移動先資産の直近取引が本移動と異なる場合
					showMessage(panel, "I00215", moveFromFa.getBase().getASSET_NO() + "-"
							+ moveFromFa.getBase().getASSET_SUB_NO(), DateUtil.toYMDString(moveFromFa
							.getCurrentTradeFromAll().getTRANSACT_DATE()), getWord(FaConst.getTradeName(moveFromFa
							.getCurrentTradeFromAll().getTRANSACT_KBN())));
					// Reached when a move-to asset exists but its latest trade number differs from
					// the selected asset's latest trade, so the latest trade on the move-to asset
					// is another trade. The message names that asset, that trade's date and that
					// trade's kind.
					return;
				}

				// ダイアログ
				dialog = getDialog(this.panel.getParentFrame());

				// ダイアログ初期化
				// 直前のFa情報を取得
				fa = getSelectedBeforeFa();
				// fa is reloaded from getBeforeFa for the same row, and the dialog and all amount
				// calculations take it as the starting state. moveFa keeps the record as selected.
				initializeDialog(fa, moveFa, Mode.MODIFY);

				// 画面中央に配置
				dialog.setLocationRelativeTo(null);
				dialog.setVisible(true);
			} else {
				// Any latest trade kind other than 2 or 3 ends here with a message, and no dialog
				// is created.
				showMessage(panel, "I00109");
			}
		} catch (Exception e) {
			errorHandler(this.panel, e);
		}
	}

	/**
	 * 検索を実行し、1件以上存在したとき、移動ボタン使用可能状態にする。<br>
	 * 
	 * @param enabled
	 */
	protected void setMainButtonEnabled(boolean enabled) {
		// Both buttons always change together, so neither can be enabled while the table is empty
		// after a failed search.
		panel.btnNew.setEnabled(enabled);
		panel.btnModify.setEnabled(enabled);
	}

	/**
	 * 検索時入力チェック
	 * 
	 * @return true：OK
	 */
	protected boolean isInputRightWhenSearch() {
		// At least one of the two checkboxes must be ticked. With neither ticked,
		// getSearchCondition would have no mode to build a filter for, so the search stops with
		// focus on the first box.
		if (!panel.chkNew.isSelected() && !panel.chkModify.isSelected()) {
			showMessage(panel, "I00096", "C02829");
			panel.chkNew.requestFocus();
			return false;
		}
		// 資産番号CtrlRangeInputField入力チェック
		if (!panel.ctrlFaAssetNoRangeReferField.isBeginValueSmallerThanEndValue()) {
			// The range field reports a begin number greater than its end number; focus goes to
			// the begin field's asset-number text.
			showMessage(panel, "I00143");
			panel.ctrlFaAssetNoRangeReferField.getBeginField().assetNoField.requestTextFocus();
			return false;
		}
		return true;
	}

	/**
	 * 画面から検索条件を作る
	 * 
	 * @return 検索条件
	 */
	protected FaSearchConditon getSearchCondition() {
		// The condition always limits the search to the login company, the asset-number and
		// sub-number range, and the control fiscal year. Depreciation is not calculated
		// (setDepr(false)).
		FaSearchConditon condition = new FaSearchConditon();
		condition.setKaiCode(getLoginUserCompanyCode());
		condition.setAssetNoFrom(panel.ctrlFaAssetNoRangeReferField.getBeginAssetNoValue());// 資産番号From
		condition.setAssetNoTo(panel.ctrlFaAssetNoRangeReferField.getEndAssetNoValue());// 資産番号To
		condition.setAssetSubNoFrom(panel.ctrlFaAssetNoRangeReferField.getBeginAssetSubNoValue());// 補助番号From
		condition.setAssetSubNoTo(panel.ctrlFaAssetNoRangeReferField.getEndAssetSubNoValue());// 補助番号To
		condition.setDepr(false);// 減価償却区分(false:計算しない)
		condition.setExistAtNendo(faControll.getFISCALYEAR());
		condition.setNendoBefore(faControll.getFISCALYEAR());// 年度前
		// The trade-kind filter is added only when "modify" is ticked alone, which limits rows to
		// latest trade kinds 2 and 3. With "new" ticked, alone or with "modify", no kind filter is
		// added and all assets in range are listed.
		if (!panel.chkNew.isSelected() && panel.chkModify.isSelected()) {
			condition.addCurrentTradeKbn(2);// 取引区分
			condition.addCurrentTradeKbn(3);// 取引区分
		}

		// Marks the condition as coming from a list screen. getSelectedFa and getSelectedBeforeFa
		// build their own conditions and do not set this flag.
		condition.setSearchFa(true);// 一覧画面の場合、true
		return condition;
	}

	/**
	 * 資産情報（リスト）取得
	 * 
	 * @param condition 検索条件
	 * @return FA0031で使用する資産の情報（リスト）
	 * @throws Exception
	 */
	protected List<Fa> getFa(FaSearchConditon condition) throws Exception {
		// The server method is chosen by the name "getFa" and the condition is its argument. The
		// unchecked cast means the call must return a List of Fa or null; callers treat null and
		// empty alike.
		@SuppressWarnings("unchecked")
		List<Fa> list = (List<Fa>) request(FaManager.class, "getFa", condition);
		return list;
	}

	/**
	 * 簿価前情報（リスト）取得
	 * 
	 * @param condition 検索条件
	 * @return FA0031で使用する資産の情報リスト
	 * @throws Exception
	 */
	protected List<Fa> getBeforeFa(FaSearchConditon condition) throws Exception {
		// Same pattern as getFa but calls the server method "getBeforeFa". btnModify_Click uses it
		// to load the asset state that the modify dialog starts from.
		@SuppressWarnings("unchecked")
		List<Fa> list = (List<Fa>) request(FaManager.class, "getBeforeFa", condition);
		return list;
	}

	/**
	 * 資産情報entityオブジェクトをVector型データに構成し直す。<br>
	 * これによってSpreadSheetに代入されます
	 * 
	 * @param list FAマスタ情報リスト
	 * @return 資産情報JCVectorDataSourceオブジェクト
	 */
	protected Vector<Vector> getConvertedToVectorData(List<Fa> list) {
		// Each Fa becomes one row of strings. Every add uses an SC ordinal as its index, and
		// Vector.add(int, E) throws when the index is greater than the current size. So the adds
		// must run in ascending ordinal order, and inserting a column means adding a constant to
		// SC and an add at the matching point here.
		Vector<Vector> cells = new Vector<Vector>();
		// 資産毎に行を作成
		for (int row = 0; row < list.size(); row++) {
			Fa ffa = list.get(row);
			Vector<String> rowData = new Vector<String>();
			// 資産整理番号
			rowData.add(FA0031MovePanel.SC.assetUtitNo.ordinal(), ffa.getBase().getASSET_NO() + "-"
					+ ffa.getBase().getASSET_SUB_NO());
			// 資産名
			rowData.add(FA0031MovePanel.SC.assetName.ordinal(), ffa.getBase().getASSET_NAME());
			// 取得日
			rowData.add(FA0031MovePanel.SC.acqDate.ordinal(), DateUtil.toYMDString(ffa.getBase().getSYUTOKU_DATE()));
			// 取引区分
			rowData.add(FA0031MovePanel.SC.tradeKbn.ordinal(), getWord(FaConst.getTradeName(ffa
					.getCurrentTradeFromAll().getTRANSACT_KBN())));
			// 移動日
			if (ffa.getCurrentTradeFromAll().getTRANSACT_KBN() == 2 || ffa.getCurrentTradeFromAll().getTRANSACT_KBN() == 3) {
				// The move-date column is filled only for latest trade kinds 2 and 3; other rows
				// get an empty string so that later indexes still line up.
				rowData.add(FA0031MovePanel.SC.moveDate.ordinal(), DateUtil.toYMDString(ffa.getCurrentTradeFromAll()
						.getTRANSACT_DATE()));
			} else {
				rowData.add(FA0031MovePanel.SC.moveDate.ordinal(), "");
			}
			// 資産種類 コード
			rowData.add(FA0031MovePanel.SC.assetKindCode.ordinal(), ffa.getCurrentTradeFromAll().getASSETKIND_CODE());
			// 資産種類 名称
			rowData.add(FA0031MovePanel.SC.assetKindName.ordinal(), ffa.getCurrentTradeFromAll().getASSETKIND_NAME_S());
			// 管理部門コード
			rowData.add(FA0031MovePanel.SC.knrDepCode.ordinal(), ffa.getCurrentTradeFromAll().getDEP_CODE());
			// 管理部門名
			rowData.add(FA0031MovePanel.SC.knrDepNames.ordinal(), ffa.getCurrentTradeFromAll().getDEP_NAME_S());
			// 数量金額
			rowData.add(FA0031MovePanel.SC.cost.ordinal(), NumberFormatUtil.formatNumber(ffa.getCurrentBook().getCurrentCost(),
					Integer.valueOf(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint())));

			// CtrlMain用
			// 資産番号
			rowData.add(FA0031MovePanel.SC.assetNo.ordinal(), ffa.getBase().getASSET_NO());
			// 補助番号
			rowData.add(FA0031MovePanel.SC.assetSubNo.ordinal(), ffa.getBase().getASSET_SUB_NO());

			// rowData 新規のRow一行
			cells.add(row, rowData);
		}
		// The trailing assetNo and assetSubNo columns are not shown on screen but are read back by
		// getSelectedFa and getSelectedBeforeFa to query the server again.
		return cells;
	}

	/**
	 * 資産情報JCVectorDataSourceオブジェクトをSpreadSheetにセットする
	 * 
	 * @param cells 資産情報JCVectorDataSourceオブジェクト
	 */
	protected void setDataList(Vector<Vector> cells) {
		// A new data source replaces the old one on each call. The column count comes from the SC
		// enum, so the table width follows the enum, and an empty vector leaves a table with zero
		// rows.
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumColumns(FA0031MovePanel.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);
		panel.ss.setDataSource(ds);
	}

	/**
	 * 選択された行の資産データを取得する
	 * 
	 * @return FA0031で使用する資産情報
	 * @throws Exception
	 */
	protected Fa getSelectedFa() throws Exception {
		// Reads the hidden key columns of the current row, which must be a valid row index; the
		// table's other text is not used for the lookup.
		TableDataModel modelDetails = panel.ss.getDataSource();
		String assetNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(),
				FA0031MovePanel.SC.assetNo.ordinal());
		String assetSubNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(),
				FA0031MovePanel.SC.assetSubNo.ordinal());
		// 資産検索
		FaSearchConditon condition = new FaSearchConditon();
		condition.setKaiCode(getLoginUserCompanyCode()); // 会社コード
		condition.setAssetNo(assetNo); // 資産番号
		condition.setAssetSubNo(assetSubNo); // 補助番号
		condition.setNendoBefore(faControll.getFISCALYEAR()); // 年度前

		List<Fa> list = getFa(condition);
		// null is returned when the asset is no longer found; both callers then show message
		// I00144 and stop.
		if (list == null || list.size() == 0) {
			return null;
		}
		// Only the first match is used, since asset number plus sub-number plus company is taken
		// as identifying one asset.
		return list.get(0);
	}

	/**
	 * 選択された行の直前の資産データを取得する
	 * 
	 * @return FA0031で使用する資産情報
	 * @throws Exception
	 */
	protected Fa getSelectedBeforeFa() throws Exception {
		// Same lookup as getSelectedFa, except that it goes through getBeforeFa to get the state
		// the modify dialog starts from.
		TableDataModel modelDetails = panel.ss.getDataSource();
		String assetNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(),
				FA0031MovePanel.SC.assetNo.ordinal());
		String assetSubNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(),
				FA0031MovePanel.SC.assetSubNo.ordinal());
		// 資産検索
		FaSearchConditon condition = new FaSearchConditon();
		condition.setKaiCode(getLoginUserCompanyCode()); // 会社コード
		condition.setAssetNo(assetNo); // 資産番号
		condition.setAssetSubNo(assetSubNo); // 補助番号
		condition.setNendoBefore(faControll.getFISCALYEAR()); // 年度前

		List<Fa> list = getBeforeFa(condition);
		if (list == null || list.size() == 0) {
			return null;
		}
		return list.get(0);
	}

	/**
	 * 移動 先のデータを取得する
	 * 
	 * @param toFa 移動元資産
	 * @return FA0031で使用する資産情報
	 * @throws Exception
	 */
	protected Fa getMoveToFa(Fa toFa) throws Exception {

		// 移動→移動
		Fa moveToFa = (Fa) request(FaManager.class, "getMoveToFa", toFa);
		// May return null when no move-to asset exists. btnModify_Click checks for null, and
		// initializeDialog falls back to the moved asset in that case.
		return moveToFa;

	}

	/**
	 * ダイアログの初期化
	 * 
	 * @param bean
	 * @param movedFa
	 * @param dialogMode 画面のモード（NEW、MODIFY）
	 * @throws Exception
	 */
	protected void initializeDialog(Fa bean, Fa movedFa, Mode dialogMode) throws Exception {
		// ---------------------------------------------------------
		// イベントを追加する
		// ---------------------------------------------------------
		addEvent();
		// The order of steps matters here: listeners are attached first, and mode is set before
		// rdoAll_Click, rdoPart_Click or setMoveBoka run, because setMoveBoka reads mode while
		// blnOpen is still false. blnOpen is set only at the very end, so every recalculation
		// during setup takes its "initial display" branch.
		mode = dialogMode;
		// ---------------------------------------------------------
		// タイトルと選択ボタン表示を設定
		// ---------------------------------------------------------

		// 移動先Fa情報
		Fa moveToFa = null;
		// In NEW mode there is nothing to cancel, so the cancel button is disabled and the move-to
		// asset stays null. Only MODIFY reads movedFa.
		if (dialogMode == Mode.NEW) {
			// タイトルを設定
			dialog.setTitle(getWord("C01698"));
			// 取消ボタンを使用不可にする
			dialog.btnCancel.setEnabled(false);
		} else if (dialogMode == Mode.MODIFY) {
			// 修正
			// タイトルを設定
			dialog.setLangMessageID("C00977");
			// 移動先Fa情報
			moveToFa = getMoveToFa(movedFa);
			// When the server finds no move-to asset, the moved record itself supplies the asset
			// kind, move date, quantity, department, report and brief values shown below.
			if (moveToFa == null) {
				moveToFa = movedFa;
			}
		}
		// ---------------------------------------------------------
		// 設定によって部品の表示、非表示を設定
		// ---------------------------------------------------------
		// 工事番号、明細
		dialog.consDetField.getConstructionField().setVisible(faControll.isConsUse());
		// Construction, detail, asset group, management items and depreciation start date are
		// shown or hidden by company settings; their values are still set below whether they are
		// visible or not.
		dialog.consDetField.getDetailField().setVisible(faControll.isDetUse());
		// 資産グループ
		dialog.ctrlAssetGrp.setVisible(faControll.isAssetGroupUse());
		// 管理項目
		dialog.ctrlManagement1.setVisible(faControll.isKnrKbn1Use());// 管理項目1.
		dialog.ctrlManagement2.setVisible(faControll.isKnrKbn2Use());// 管理項目2.
		dialog.ctrlManagement3.setVisible(faControll.isKnrKbn3Use()); // 管理項目3.
		// 償却開始年月日
		dialog.dtDeprDate.setVisible(faConfig.isDeprDate());
		// ---------------------------------------------------------
		// 共通項目に値をセットする
		// ---------------------------------------------------------
		// 資産番号、補助番号
		dialog.ctrlAssetsNo.setEditable(false);
		// The asset identity fields come from bean (fa) and are locked, so a move can change only
		// kind, date, quantity, department, charge split, report and brief.
		dialog.ctrlAssetsNo.setAssetNo(bean.getBase().getASSET_NO());
		dialog.ctrlAssetsNo.setAssetSubNo(bean.getBase().getASSET_SUB_NO());
		// 資産種類
		if (dialogMode == Mode.NEW) {
			// In NEW mode the starting asset kind is the asset's current one. In MODIFY mode it is
			// the kind already recorded on the move-to asset, so the user edits the earlier
			// choice.
			dialog.ctrlAssetsType.setCode(fa.getCurrentTradeFromAll().getASSETKIND_CODE());
		} else {
			dialog.ctrlAssetsType.setCode(moveToFa.getCurrentTradeFromAll().getASSETKIND_CODE());
		}
		// refleshEntity loads the kind master for the code. The assetKind read below depends on it
		// and supplies the item labels, the unit name, whether quantity is used, and the per-book
		// depreciation methods.
		dialog.ctrlAssetsType.refleshEntity();
		// 資産名
		dialog.ctrlAssetName.setEditable(false);
		dialog.ctrlAssetName.setValue(bean.getBase().getASSET_NAME());
		// 事項1 ～ 事項4
		dialog.ctrlItem1.setEditable(false);
		dialog.ctrlItem2.setEditable(false);
		dialog.ctrlItem3.setEditable(false);
		dialog.ctrlItem4.setEditable(false);
		dialog.ctrlItem1.setValue(bean.getBase().getITEM_1());
		dialog.ctrlItem2.setValue(bean.getBase().getITEM_2());
		dialog.ctrlItem3.setValue(bean.getBase().getITEM_3());
		dialog.ctrlItem4.setValue(bean.getBase().getITEM_4());
		FaAssetKindMst assetKind = dialog.ctrlAssetsType.getEntity();
		dialog.ctrlItem1.setLabelText(assetKind.getITEM1_NAME());
		dialog.ctrlItem2.setLabelText(assetKind.getITEM2_NAME());
		dialog.ctrlItem3.setLabelText(assetKind.getITEM3_NAME());
		dialog.ctrlItem4.setLabelText(assetKind.getITEM4_NAME());
		// 工事番号、明細
		dialog.consDetField.setConstructionEntity(bean.getBase().getCons());
		dialog.consDetField.setDetailEntity(bean.getBase().getDet());
		dialog.consDetField.setEditable(false);
		// 資産グループ
		dialog.ctrlAssetGrp.setEditable(false);
		dialog.ctrlAssetGrp.setEntity(bean.getBase().getAssetGroup());
		// 管理項目
		dialog.ctrlManagement1.setEditable(false);
		dialog.ctrlManagement2.setEditable(false);
		dialog.ctrlManagement3.setEditable(false);
		dialog.ctrlManagement1.setEntity(bean.getBase().getKnr1());
		dialog.ctrlManagement2.setEntity(bean.getBase().getKnr2());
		dialog.ctrlManagement3.setEntity(bean.getBase().getKnr3());
		// 取得年月日
		dialog.dtAcqDate.setEditable(false);
		dialog.dtAcqDate.setValue(bean.getBase().getSYUTOKU_DATE());
		// 償却開始年月日
		dialog.dtDeprDate.setEditable(false);
		dialog.dtDeprDate.setValue(bean.getBase().getDEPR_DATE());

		// ---------------------------------------------------------
		// 選択時間によって資産情報を設定
		// ---------------------------------------------------------

		// 移動前数量
		dialog.ctrlPreNumber.setEditable(false);
		// The pre-move quantity is the starting state's current quantity. getMoveBoka and
		// getDecBoka later divide by it to get the share that moves.
		dialog.ctrlPreNumber.setNumberValue(bean.getCurrentBook().getCurrentQuantity());

		// 数量
		dialog.ctrlNumber.setEditable((assetKind).isSuuUse());
		// 数量単位
		dialog.ctrlNoUnit.setText(assetKind.getUNIT_NAME());
		dialog.ctrlPreNoUnit.setText(assetKind.getUNIT_NAME());

		// 耐用年数部品に資産種類を設定
		dialog.estimatedLifeField.setAssetKindBook(assetKind, false);
		// In NEW mode the dialog starts as "move all". rdoAll_Click fills the full quantity and
		// calls setMoveBoka, which returns early if no move date is set.
		if (dialogMode == Mode.NEW) {

			// 耐用年数情報設定
			dialog.estimatedLifeField.setData(bean, false);

			// 補助区分
			dialog.allPartSelectField.rdoAll.setSelected(true);

			// 補助区分
			rdoAll_Click();

			// 帳簿価額情報設定
			List<FA0031MoveDialog.SSData> list = new ArrayList<FA0031MoveDialog.SSData>();

			// One row per book, with book number and name only. The amount fields are null, so
			// setMoveDataList shows them as empty cells until a move date gives setMoveBoka
			// something to compute.
			for (FaBook book : bean.getFaBookList()) {
				FA0031MoveDialog.SSData rowData = dialog.new SSData();

				rowData.setBookNo(book.getBookNo());
				rowData.setBookName(book.getBookName());

				// 新規の場合
				if (dialogMode == Mode.NEW) {
					// 移動日帳簿価額
					rowData.setMoveDateBookCost(null);
					// 移動帳簿価額
					rowData.setMoveBookCost(null);
				}
				list.add(rowData);
			}
			// This first table holds only book names. Once the move date is set, setMoveBoka
			// replaces it with computed rows.
			setMoveDataList(list);

			// The department and report start from the asset's current trade; the charge
			// department rows are copied from that trade's sub-details.
			dialog.ctrlManDept.setCode(bean.getCurrentTradeFromAll().getDEP_CODE());
			dialog.ctrlManDept.refleshEntity();

			dialog.deprDepfield.setTradeSubDtlList(bean.getCurrentTradeFromAll().getTradeSubDtlList());
			dialog.ctrlReport.setCode(bean.getCurrentTradeFromAll().getCITY_CODE());
			dialog.ctrlReport.refleshEntity();

			// The report entity is read back and set again on the same control.
			dialog.ctrlReport.setEntity(dialog.ctrlReport.getEntity());

		} else {

			// 耐用年数情報設定
			dialog.estimatedLifeField.setData(bean, false);

			// 全部を移動
			if (moveToFa.getCurrentBook().getCurrentCost().compareTo(fa.getCurrentBook().getCurrentCost()) == 0) {
				// The dialog shows "move all" when the move-to asset's current cost equals the
				// starting asset's current cost. For example, 500,000 against 500,000 selects all;
				// 200,000 against 500,000 selects part and leaves the quantity editable.
				dialog.allPartSelectField.rdoAll.setSelected(true);
				rdoAll_Click();
				// 一部移動
			} else {
				dialog.allPartSelectField.rdoPart.setSelected(true);
				rdoPart_Click();
			}

			// 移動日
			dialog.dtMoveDate.setValue(moveToFa.getCurrentTradeFromAll().getTRANSACT_DATE());

			// 数量
			if ((assetKind).isSuuUse()) {
				// The recorded quantity replaces the full quantity that rdoAll_Click may have
				// filled, but only when the asset kind uses quantities.
				dialog.ctrlNumber.setNumberValue(moveToFa.getCurrentBook().getCurrentQuantity());
			}

			// Runs after the move date and quantity are filled. Because blnOpen is false but mode
			// is MODIFY, setMoveBoka takes the "initial modify display" branches and deducts the
			// part-month depreciation.
			setMoveBoka();

			// Department, charge split, report and brief are taken from the move-to asset's trade,
			// so the user sees what was recorded for the move.
			dialog.ctrlManDept.setCode(moveToFa.getCurrentTradeFromAll().getDEP_CODE());
			dialog.ctrlManDept.refleshEntity();

			dialog.deprDepfield.setTradeSubDtlList(moveToFa.getCurrentTradeFromAll().getTradeSubDtlList());

			// The report code is editable only when the kind's SINKOKUKBN is non-zero, which
			// matches the rule in ctrlAssetKind_Verify.
			dialog.ctrlReport.setCode(moveToFa.getCurrentTradeFromAll().getCITY_CODE());
			dialog.ctrlReport.refleshEntity();
			dialog.ctrlBrief.setCode(moveToFa.getCurrentTradeFromAll().getTEK_CODE());
			dialog.ctrlBrief.setNames(moveToFa.getCurrentTradeFromAll().getTEK());
		}

		// 変更可等判断
		dialog.ctrlReport.setEditable(dialog.ctrlAssetsType.getEntity().getSINKOKUKBN() != 0);

		// ---------------------------------------------------------
		// 一部設定
		// ---------------------------------------------------------
		// 圧縮方法を使用不可にする
		dialog.estimatedLifeField.getController().setEnabledAssyukuMethod(false);

		// ---------------------------------------------------------
		// 帳簿数によって移動ダイアログの高さを設定する
		// ---------------------------------------------------------
		int bookCount = fa.getFaBookList().size();
		// The table panel's height grows by 20 per book on top of 50. For example, 3 books give a
		// minimum and preferred height of 50 + 20 × 3 = 110, and the maximum is fixed at 170.
		dialog.pnlMove.setMaximumSize(new Dimension(800, 170));
		dialog.pnlMove.setMinimumSize(new Dimension(800, 50 + 20 * bookCount));
		dialog.pnlMove.setPreferredSize(new Dimension(800, 50 + 20 * bookCount));

		// ---------------------------------------------------------
		// コンポーネント制御
		// ---------------------------------------------------------
		// 耐用年数入力部分の制御
		dialog.estimatedLifeField.addCallControl(new CallBackListener() {

			// Any change made in the useful-life part recalculates the per-book move amounts,
			// because setMoveBoka takes its book list from estimatedLifeField.getData().
			public void after() {
				setMoveBoka();
			}
		});

		// 先頭帳簿の償却方法により全部／一部移動の選択可否を制御する
		boolean isDeprDays = true;// アクティブになる制御

		// Only the first book is checked: the loop body always ends with break. If that book's
		// depreciation method is 16, both all/part radio buttons are disabled and the current
		// choice stays as it is.
		FaBook book;
		for (Iterator i = bean.getFaBookList().iterator(); i.hasNext();) {
			if ((book = (FaBook) i.next()).getDEPR_METHOD() == 16) {
				isDeprDays = false;
			}
			break;
		}

		dialog.allPartSelectField.rdoAll.setEnabled(isDeprDays);
		dialog.allPartSelectField.rdoPart.setEnabled(isDeprDays);

		// ---------------------------------------------------------
		// 負担部門情報を設定する
		// ---------------------------------------------------------
		// 負担部門情報を編集不可にする
		dialog.deprDepfield.btnDelete.setEnabled(false);
		// The charge department controls start read-only. ctrlManDEP_Verify at the end may enable
		// them when the kind or department differs from the baseline.
		dialog.deprDepfield.btnExecute.setEnabled(false);
		dialog.deprDepfield.numPercent.setEnabled(false);
		dialog.deprDepfield.depField.btn.setEnabled(false);
		dialog.deprDepfield.depField.code.setEnabled(false);

		// These three fields are the baseline that ctrlAssetKind_Verify and ctrlManDEP_Verify
		// compare against. They always come from bean's current trade, even in MODIFY mode where
		// the dialog shows the move-to values, and btnReturn_Click clears them.
		this.depCode = bean.getCurrentTradeFromAll().getDEP_CODE();
		this.kindCode = bean.getCurrentTradeFromAll().getASSETKIND_CODE();
		this.chargeList = bean.getCurrentTradeFromAll().getTradeSubDtlList();

		// ---------------------------------------------------------
		// 負担部門管理の編集状態を制御する
		// ---------------------------------------------------------
		this.ctrlManDEP_Verify();

		// From here on setMoveBoka and getParamater take their "after display" branches.
		// btnReturn_Click sets this back to false.
		blnOpen = true;
	}

	/**
	 * イベントを追加する
	 */
	protected void addEvent() {
		// ---------------------------------------------------------
		// 一覧ボタン
		// ---------------------------------------------------------
		// 取消
		dialog.btnCancel.addActionListener(new ActionListener() {

			// Each button listener shows a wait cursor only while its handler runs. getDialog here
			// builds a new dialog for every opening, so each dialog gets one set of listeners.
			public void actionPerformed(ActionEvent evt) {
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnCancel_Click();
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// 実行
		dialog.btnExecute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExecute_Click();
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// 戻る
		dialog.btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnReturn_Click();
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// ---------------------------------------------------------
		// 共通項目
		// ---------------------------------------------------------
		// 資産種類
		dialog.ctrlAssetsType.addCallBackListener(new TCallBackListener() {

			// After the asset kind lookup completes, the item labels, the report editability and
			// the charge department lock are updated again.
			public void after() {
				ctrlAssetKind_Verify();
			}
		});
		// 管理部門
		dialog.ctrlManDept.addCallBackListener(new TCallBackListener() {

			// After the management department lookup completes, the charge department lock is
			// updated again.
			public void after() {
				ctrlManDEP_Verify();
			}
		});
		// ---------------------------------------------------------
		// 移動日選択時間処理
		// ---------------------------------------------------------
		// 全部を移動
		dialog.allPartSelectField.rdoAll.addActionListener(new ActionListener() {

			// Radio clicks go through the same handlers that initializeDialog calls directly, so a
			// click and the initial setup give the same quantity state.
			public void actionPerformed(ActionEvent evt) {
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				rdoAll_Click();
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// 一部移動
		dialog.allPartSelectField.rdoPart.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				rdoPart_Click();
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 移動日
		dialog.dtMoveDate.getCalendar().setInputVerifier(new TInputVerifier() {

			// The move date is checked when the calendar field commits; returning false from
			// dtMoveDate_Verify rejects the value, and on success the amounts are recomputed.
			public boolean verifyCommit(JComponent comp) {
				return dtMoveDate_Verify();
			}
		});

		// 数量
		dialog.moveCost.setInputVerifier(new TInputVerifier() {

			// moveCost and ctrlNumber share one check, so a change to either one checks the
			// quantity range and then recalculates the table.
			public boolean verifyCommit(JComponent comp) {
				return moveCost_Verify();
			}
		});

		// 数量
		dialog.ctrlNumber.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				return moveCost_Verify();
			}
		});
	}

	/**
	 * コントローラー：(表示コントロール) 資産種類 （事項名の前後を制御）
	 */
	public void ctrlAssetKind_Verify() {
		// 資産種類
		FaAssetKindMst assetKind = dialog.ctrlAssetsType.getEntity();

		// With no asset kind resolved, the item labels fall back to fixed word IDs and the report
		// is cleared and locked. The charge department lock at the end is then left unchanged.
		if (assetKind == null) {
			// 事項１
			dialog.ctrlItem1.getLabel().setText(getWord("C03980"));
			// 事項２
			dialog.ctrlItem2.getLabel().setText(getWord("C03981"));
			// 事項３
			dialog.ctrlItem3.getLabel().setText(getWord("C03982"));
			// 事項４
			dialog.ctrlItem4.getLabel().setText(getWord("C03983"));
			dialog.ctrlReport.clear();
			dialog.ctrlReport.setEditable(false);

		} else {
			// 事項１
			dialog.ctrlItem1.getLabel().setText(assetKind.getITEM1_NAME());
			// 事項２
			dialog.ctrlItem2.getLabel().setText(assetKind.getITEM2_NAME());
			// 事項３
			dialog.ctrlItem3.getLabel().setText(assetKind.getITEM3_NAME());
			// 事項４
			dialog.ctrlItem4.getLabel().setText(assetKind.getITEM4_NAME());

			// A kind with SINKOKUKBN 0 clears the report and locks it; any other value only
			// unlocks it and keeps the existing code.
			if (assetKind.getSINKOKUKBN() == 0) {
				dialog.ctrlReport.clear();
				dialog.ctrlReport.setEditable(false);
			} else {
				dialog.ctrlReport.setEditable(true);
			}
		}
		// The charge department split is locked only when both the kind code and the department
		// code equal the baseline captured in initializeDialog. A change to either one unlocks it.
		if (assetKind != null && !Util.isNullOrEmpty(dialog.ctrlManDept.getCode())) {
			// 負担部門の編集可否を切り替える
			changeChargeDep(Util.equals(assetKind.getASSETKIND_CODE(), this.kindCode)
					&& Util.equals(dialog.ctrlManDept.getCode(), this.depCode));
		}
	}

	/**
	 * 負担部門の編集可否を切り替える
	 * 
	 * @param isEquals 資産種類と管理部門が元の値と同じ場合true（編集不可にする）
	 */
	public void changeChargeDep(boolean isEquals) {
		// On a match with the baseline, the original charge rows are put back and the entry fields
		// are cleared and locked. A non-empty baseline list is required for the restore; an empty
		// one leaves the current rows in place.
		if (isEquals) {
			if (chargeList.size() > 0) {
				dialog.deprDepfield.setTradeSubDtlList(chargeList);
			}
			// 負担部門を編集不可にする
			dialog.deprDepfield.btnDelete.setEnabled(false);
			dialog.deprDepfield.btnExecute.setEnabled(false);
			dialog.deprDepfield.numPercent.setEnabled(false);
			dialog.deprDepfield.depField.btn.setEnabled(false);
			dialog.deprDepfield.depField.code.setEnabled(false);

			// Clearing the code, refreshing its entity and clearing the percent makes sure no
			// half-entered charge row stays in the locked editor.
			dialog.deprDepfield.depField.code.setValue(null);
			dialog.deprDepfield.depField.refleshEntity();
			dialog.deprDepfield.numPercent.setValue(null);
		} else {
			// 負担部門を編集可にする
			dialog.deprDepfield.btnDelete.setEnabled(true);
			dialog.deprDepfield.btnExecute.setEnabled(true);
			dialog.deprDepfield.numPercent.setEnabled(true);
			dialog.deprDepfield.depField.btn.setEnabled(true);
			dialog.deprDepfield.depField.code.setEnabled(true);
		}
	}

	/**
	 * コントローラー：(表示コントロール) 管理部門 （負担部門の編集制御）
	 */
	public void ctrlManDEP_Verify() {

		// 資産種類
		FaAssetKindMst assetKind = dialog.ctrlAssetsType.getEntity();
		// Same rule as the end of ctrlAssetKind_Verify. initializeDialog also calls it directly,
		// after the baseline fields are set, to fix the first lock state.
		if (assetKind != null && !Util.isNullOrEmpty(dialog.ctrlManDept.getCode())) {
			// 負担部門の編集可否を切り替える
			changeChargeDep(Util.equals(assetKind.getASSETKIND_CODE(), this.kindCode)
					&& Util.equals(dialog.ctrlManDept.getCode(), this.depCode));
		}
	}

	/**
	 * コントローラー：(表示コントロール) 画面の[取消]ボタンをクリックする
	 */
	public void btnCancel_Click() {
		// Cancelling needs a brief name and confirmation, with the "No" button focused by default.
		// The cancel is then sent for moveFa, the record selected in btnModify_Click, and not for
		// fa.
		try {
			// 取消時チェック
			if (!isInputRightWhenDelete()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(panel, FocusButton.NO, "Q00011")) {
				// 処理 中止
				return;
			}

			// 摘要コードセット
			moveFa.getCurrentTradeFromAll().setTEK_CODE(dialog.ctrlBrief.getCode());
			// The brief code and name typed in the dialog are written onto moveFa's current trade,
			// so the cancel request carries the user's brief.
			moveFa.getCurrentTradeFromAll().setTEK(dialog.ctrlBrief.getNames());

			// マネージャクラスに渡す
			request(FaManager.class, "cancelMoveFa", moveFa);

			// 完了メッセージ
			showMessage(dialog.getParentFrame(), "I00013");

			// ダイアログを閉じる
			btnReturn_Click();

			// 再検索
			btnSearch_Click();

		} catch (Exception e) {
			// After any failure the error is shown on the dialog and the dialog is hidden. Unlike
			// btnReturn_Click, this path does not reset blnOpen or the baseline fields.
			errorHandler(dialog, e);
			// ダイアログを閉じる
			dialog.setVisible(false);
		}
	}

	/**
	 * コントローラー：(表示コントロール) 画面の[実行]ボタンをクリックする
	 */
	public void btnExecute_Click() {
		// The flow is validate, confirm, build the request from the dialog, send it by mode, then
		// close and search again. The search refreshes the list with the new trade.
		try {
			// 実行時チェック
			if (!isInputRightWhenExecute()) {
				return;
			}
			// 確認メッセージ
			if (!showConfirmMessage(dialog.getParentFrame(), "Q00011")) {
				// 処理 中止
				return;
			}
			// 画面のデータをセットする
			Fa ffa = getParamater();

			// マネージャクラスに渡す
			if (Mode.NEW == mode) {
				// NEW sends "moveFa" and MODIFY sends "modifyMoveFa"; both receive the Fa returned
				// by getParamater, with the new trades appended to its books.
				request(FaManager.class, "moveFa", ffa);
			} else {
				request(FaManager.class, "modifyMoveFa", ffa);
			}

			// 完了メッセージ
			showMessage(dialog.getParentFrame(), "I00013");

			// ダイアログを閉じる
			btnReturn_Click();

			// 再検索
			btnSearch_Click();

		} catch (Exception e) {
			// A failed validation returns before this point. Only exceptions, including a failing
			// server request, get here, and they hide the dialog.
			errorHandler(dialog, e);

			// ダイアログを閉じる
			dialog.setVisible(false);
		}
	}

	/**
	 * コントローラー：(表示コントロール) 画面の[戻る]ボタンをクリックする
	 */
	public void btnReturn_Click() {
		// ダイアログを閉じる
		dialog.setVisible(false);
		// Clearing the baseline and blnOpen resets the state the next dialog builds on.
		// initializeDialog sets it again before the dialog is used.
		this.depCode = null;
		this.kindCode = null;
		this.chargeList = null;
		// Close control
		blnOpen = false;
	}

	/**
	 * コントローラー：(表示コントロール) 一覧 （移動日）
	 * 
	 * @return true：OK
	 */
	public boolean dtMoveDate_Verify() {
		// An empty move date passes without checks. setMoveBoka at the end then returns early and
		// the table keeps its current content.
		if (!Util.isNullOrEmpty(dialog.dtMoveDate.getValue())) {
			// 年度が一致していない場合
			int nendo = getCompany().getFiscalPeriod().getFiscalYear(dialog.dtMoveDate.getValue());
			// The move date must fall in the fiscal year the control record is working in. For
			// example, with FISCALYEAR 2023, a date the company's fiscal calendar maps to 2024 is
			// rejected.
			if (faControll.getFISCALYEAR() != nendo) {
				showMessage(panel, "I00097", "C04014");
				dialog.dtMoveDate.requestTextFocus();
				return false;
			}

			// 移動日が業務日付より未来である場合
			if (getFaCurrentDate().compareTo(dialog.dtMoveDate.getValue()) < 0) {
				// A move date later than the business date from getFaCurrentDate is rejected; the
				// same date is accepted.
				showMessage(dialog, "I00098", "C04014");
				dialog.dtMoveDate.requestTextFocus();
				return false;
			}
			// 移動日が償却開始年月日より過去日付の場合
			if (dialog.dtMoveDate.getValue().compareTo(dialog.dtDeprDate.getValue()) < 0) {
				// A move date earlier than the depreciation start date is rejected. This compares
				// against the dialog's dtDeprDate value, which initializeDialog took from the
				// asset base.
				showMessage(dialog, "I00090", "C11925", "C04014");
				dialog.dtMoveDate.requestTextFocus();
				return false;
			}

			// The last-trade check uses fa, the starting state, so in MODIFY mode it compares
			// against the trade before the move being edited.
			FaTradeDtl currentTrade = fa.getCurrentTradeFromAll();
			Date moveDate = dialog.dtMoveDate.getValue();
			Date lastTradeDate = currentTrade.getTRANSACT_DATE();

			if (2 != currentTrade.getTRANSACT_KBN() && 3 != currentTrade.getTRANSACT_KBN()
					&& currentTrade.getTRANSACT_KBN() != 0) {
				// For latest trade kinds other than 0, 2 and 3, the earliest allowed date moves to
				// the first day after the end of that trade's month. For example, such a trade on
				// the 10th of a month blocks every date up to that month's last day.
				lastTradeDate = DateUtil.addDay(DateUtil.getLastDate(lastTradeDate), 1);
			}
			// 移動日が最終取引より前の場合
			if (moveDate.compareTo(lastTradeDate) < 0) {
				// The message names the book as number_name, for example "1_" followed by the book
				// name, with the blocking trade's date and kind name.
				showMessage(dialog, "I00212", currentTrade.getBOOK_NO() + "_" + fa.getCurrentBook().getBookName(),
						DateUtil.toYMDString(currentTrade.getTRANSACT_DATE()), getWord(FaConst.getTradeName(currentTrade
								.getTRANSACT_KBN())));
				dialog.dtMoveDate.requestTextFocus();
				return false;
			}
		}
		// 帳簿再計算
		setMoveBoka();
		return true;
	}

	/**
	 * コントローラー：(表示コントロール) 一覧 （移動）<br>
	 * ・数量の場合：移動数量 ≦ 現在の数量＆移動数量 ＞0<br>
	 * 
	 * @return true：OK
	 */
	public boolean moveCost_Verify() {

		// Only kinds that use quantities are range-checked. A quantity above the starting quantity
		// or at or below zero is rejected, and the focus returns to the quantity field.
		if (dialog.ctrlAssetsType.getEntity().isSuuUse()) {
			if (dialog.ctrlNumber.getBigDecimalValue().compareTo(fa.getCurrentBook().getCurrentQuantity()) > 0) {
				// 移動数量が現在数量より多い場合
				showMessage(dialog, "W00149", null, "C03988", "C10695");
				dialog.ctrlNumber.requestTextFocus();
				return false;
			} else if (dialog.ctrlNumber.getBigDecimalValue().compareTo(BigDecimal.ZERO) <= 0) {
				// 移動数量が0以下の場合
				showMessage(dialog, "W00150", null, "C03988", "0");
				dialog.ctrlNumber.requestTextFocus();
				return false;
			}
		}
		// 帳簿再計算
		setMoveBoka();

		return true;
	}

	/**
	 * 全部移動
	 */
	public void rdoAll_Click() {
		// 移動数量に現時点の資産情報の数量を設定する
		dialog.ctrlNumber.setNumberValue(fa.getCurrentBook().getCurrentQuantity());
		// "Move all" always moves the full current quantity, so the field is locked to keep
		// getMoveBoka's rate at exactly 1.
		dialog.ctrlNumber.setEditable(false);
		// 帳簿再計算
		setMoveBoka();
	}

	/**
	 * 一部移動
	 */
	public void rdoPart_Click() {
		// "Move part" only unlocks the field and keeps the current quantity. The user edits it,
		// and moveCost_Verify checks the value when it is committed.
		dialog.ctrlNumber.setEditable(true);
		// 帳簿再計算
		setMoveBoka();
	}

	/**
	 * 移動日移動時帳簿価額を取得する
	 */
	protected void setMoveBoka() {

		// Without a move date, no month can be chosen for the book values, so the table is left as
		// it is.
		if (Util.isNullOrEmpty(dialog.dtMoveDate.getValue())) {
			return;
		}

		// One row is built for each book listed by the useful-life part. tukido is the fiscal
		// month before the move date's month: a move date in fiscal month 4 reads the book values
		// at month 3.
		List<FA0031MoveDialog.SSData> list = new ArrayList<FA0031MoveDialog.SSData>();
		// 移動日の前月の月度
		int tukido = getCompany().getFiscalPeriod().getFiscalMonth(dialog.dtMoveDate.getValue()) - 1;

		List<TFaEstimatedLifeUnitScData> data = dialog.estimatedLifeField.getData();

		for (TFaEstimatedLifeUnitScData xxx : data) {
			// The book is looked up in fa, the starting state. A book number present in the
			// useful-life list must exist in fa's books.
			FaBook book = fa.getFaBookByBookNo(xxx.getBookNo());

			FA0031MoveDialog.SSData rowData = dialog.new SSData();

			rowData.setBookNo(book.getBookNo());
			rowData.setBookName(book.getBookName());

			// ---------------------------------------------------------
			// 帳簿価額
			// ---------------------------------------------------------
			// 取得した計上期間より帳簿価額を取得
			BigDecimal moveDateBookCost = book.getBokaAt(tukido);
			// The base value is the book value at the end of the previous month. Some depreciation
			// methods then deduct the move month's share up to the day before the move date, so
			// the shown value is the value on the move date.
			BigDecimal nowDepr = BigDecimal.ZERO;
			FaAssetKindBookMst kind = dialog.ctrlAssetsType.getEntity().getAssetKindBookByBookNo(
				rowData.getBookNo());
			// For methods 14 and 15 the deduction is the monthly amount prorated by getDeprAmount.
			// It applies once the dialog is open, or during setup in MODIFY mode; during NEW setup
			// nothing is deducted.
			if (kind.getDEPR_METHOD() == 14 || kind.getDEPR_METHOD() == 15) {
				// ダイアログ表示後
				if (blnOpen) {
					nowDepr = getDeprAmount(rowData, 1);
					// 修正モードの初期表示時
				} else if (Mode.MODIFY == mode) {
					nowDepr = getDeprAmount(rowData, 1);
				}
			} else if (kind.getDEPR_METHOD() == 16) {
				// ダイアログ表示後
				if (blnOpen) {
					// For method 16, the daily depreciation up to the day before the move date is
					// deducted, unless the move date is the first day of its calendar month. Then
					// nothing is deducted.
					if (!DateUtil.getFirstDate(dialog.dtMoveDate.getValue()).equals(dialog.dtMoveDate.getValue())) {
						Date baseDate = DateUtil.addDay(dialog.dtMoveDate.getValue(), -1);
						nowDepr = getDailyDeprAmount(book, baseDate, CurrencyType.KEY);
					}
				} else {
					// 修正モードの初期表示時
					if (Mode.MODIFY == mode) {
						if (!DateUtil.getFirstDate(dialog.dtMoveDate.getValue()).equals(dialog.dtMoveDate.getValue())) {
							Date baseDate = DateUtil.addDay(dialog.dtMoveDate.getValue(), -1);
							nowDepr = getDailyDeprAmount(book, baseDate, CurrencyType.KEY);
						}
					}
				}
			}
			// Example: a previous-month value of 120,000 and a prorated deduction of 1,500 give a
			// move-date value of 118,500.
			rowData.setMoveDateBookCost(moveDateBookCost.subtract(nowDepr));
			// The moved book value is the move-date value times moved quantity over starting
			// quantity. For example, with 4 of 10 units and 118,500, the result is 47,400 after
			// rounding to key-currency decimals.
			rowData.setMoveBookCost(getDecBoka(dialog.ctrlPreNumber.getBigDecimalValue(), dialog.ctrlNumber
					.getBigDecimalValue(), rowData.getMoveDateBookCost()));

			// ---------------------------------------------------------
			// 積立金残高
			// ---------------------------------------------------------
			// 取得した計上期間より積立金簿価を取得
			BigDecimal retDateAssyukuResv = book.getAssyukuBokaAt(tukido);
			BigDecimal nowAssyuku = BigDecimal.ZERO;
			if (kind.getDEPR_METHOD() == 14 || kind.getDEPR_METHOD() == 15) {
				// ダイアログ表示後
				if (blnOpen) {
					// For methods 14 and 15 the reserve balance is read one month further back, at
					// tukido − 1, before the prorated reserve amount is subtracted. Other methods
					// keep the tukido balance with nothing subtracted.
					retDateAssyukuResv = book.getAssyukuBokaAt(tukido - 1);
					nowAssyuku = getDeprAmount(rowData, 2);
					// 修正モードの初期表示時
				} else if (Mode.MODIFY == mode) {
					retDateAssyukuResv = book.getAssyukuBokaAt(tukido - 1);
					nowAssyuku = getDeprAmount(rowData, 2);
				}
			}

			// The reserve, removal total and removal amount all use getMoveBoka, which applies the
			// same quantity ratio as the book value above.
			rowData.setMoveDateAssyukuResv(retDateAssyukuResv.subtract(nowAssyuku));
			rowData.setMoveAssyukuResv(getMoveBoka(dialog.ctrlPreNumber.getBigDecimalValue(), dialog.ctrlNumber
					.getBigDecimalValue(), rowData.getMoveDateAssyukuResv()));

			// ---------------------------------------------------------
			// 除去累計
			// ---------------------------------------------------------
			// 取得した計上期間より除去累計を取得
			rowData.setMoveDateJokyoCost(book.getJokyoBokaAt(tukido));
			// Removal totals and removal amounts are read at tukido and scaled by the quantity
			// ratio without any part-month deduction.
			rowData.setMoveJokyoCost(getMoveBoka(dialog.ctrlPreNumber.getBigDecimalValue(), dialog.ctrlNumber
					.getBigDecimalValue(), rowData.getMoveDateJokyoCost()));

			// ---------------------------------------------------------
			// 除去金額
			// ---------------------------------------------------------
			// 取得した計上期間より除去金額を取得
			rowData.setMoveDateJokyoZan(book.getJokyoZanAt(tukido));
			rowData.setMoveJokyoZan(getMoveBoka(dialog.ctrlPreNumber.getBigDecimalValue(), dialog.ctrlNumber
					.getBigDecimalValue(), rowData.getMoveDateJokyoZan()));

			list.add(rowData);
		}
		setMoveDataList(list);
	}

	/**
	 * 移動時帳簿簿価を設定する
	 * 
	 * @param cost 移動前の数量
	 * @param decCost 移動数量
	 * @param boka
	 * @return BigDecimal
	 */
	protected BigDecimal getMoveBoka(BigDecimal cost, BigDecimal decCost, BigDecimal boka) {
		// Zero or null inputs return zero before any division. Only kinds that use quantities also
		// reject a zero starting quantity, because only they divide by it.
		if ((dialog.ctrlAssetsType.getEntity()).isSuuUse()) {
			if (cost == null || decCost == null || boka == null || cost.compareTo(BigDecimal.ZERO) == 0
					|| boka.compareTo(BigDecimal.ZERO) == 0) {
				return BigDecimal.ZERO;
			}
		} else {
			if (cost == null || decCost == null || boka == null || boka.compareTo(BigDecimal.ZERO) == 0) {
				return BigDecimal.ZERO;
			}
		}
		BigDecimal moveRate = BigDecimal.ZERO;
		if ((dialog.ctrlAssetsType.getEntity()).isSuuUse()) {
			// The ratio is kept to 10 decimals with HALF_UP rounding. For example, 1 of 3 gives
			// 0.3333333333, so 90,000 × 0.3333333333 = 29,999.999997, which rounds to 30,000 with
			// 0 decimals.
			moveRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
		} else {
			moveRate = DecimalUtil.toBigDecimal(Integer.valueOf(1));
		}
		// Kinds without quantities always move the whole amount, a ratio of 1, and the result is
		// only rounded to key-currency decimals.
		BigDecimal moveBoka = DecimalUtil.roundNum(boka.multiply(moveRate), getCompany().getAccountConfig()
				.getKeyCurrency().getDecimalPoint());
		return moveBoka;
	}

	/**
	 * SpreadSheetに移動データを設定する
	 * 
	 * @param list
	 */
	protected void setMoveDataList(List<FA0031MoveDialog.SSData> list) {
		// Each SSData becomes one row of strings, added by SC ordinal in ascending order, the same
		// rule as in getConvertedToVectorData. Null amounts become empty cells and the others are
		// formatted to key-currency decimals.
		Vector<Vector> cells = new Vector<Vector>();
		// 帳簿毎に行を作成
		for (int row = 0; row < list.size(); row++) {
			Vector<String> rowData = new Vector<String>();
			FA0031MoveDialog.SSData bean = list.get(row);
			// These formatted strings are the values getMoveSSValue later parses back, so the
			// moved amounts sent on execute are the ones shown on screen.
			rowData.add(FA0031MoveDialog.SC.bookNo.ordinal(), Integer.toString(bean.getBookNo()));// 帳簿番号
			rowData.add(FA0031MoveDialog.SC.bookName.ordinal(), bean.getBookName());// 帳簿名
			// 移動日帳簿価額
			if (bean.getMoveDateBookCost() != null) {
				rowData.add(FA0031MoveDialog.SC.moveDateBookCost.ordinal(), NumberFormatUtil.formatNumber(bean
						.getMoveDateBookCost(), this.getCompany().getAccountConfig().getKeyCurrency()
						.getDecimalPoint()));
			} else {
				rowData.add(FA0031MoveDialog.SC.moveDateBookCost.ordinal(), "");
			}
			// 移動帳簿価額
			if (bean.getMoveBookCost() != null) {
				rowData.add(FA0031MoveDialog.SC.moveBookCost.ordinal(), NumberFormatUtil.formatNumber(bean
						.getMoveBookCost(), this.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0031MoveDialog.SC.moveBookCost.ordinal(), "");
			}

			// 移動日積立金残高
			if (bean.getMoveDateAssyukuResv() != null) {
				rowData.add(FA0031MoveDialog.SC.moveDateAssyukuResv.ordinal(), NumberFormatUtil.formatNumber(bean
						.getMoveDateAssyukuResv(), this.getCompany().getAccountConfig().getKeyCurrency()
						.getDecimalPoint()));
			} else {
				rowData.add(FA0031MoveDialog.SC.moveDateAssyukuResv.ordinal(), "");
			}

			// 移動積立金残高
			if (bean.getMoveDateAssyukuResv() != null) {
				rowData.add(FA0031MoveDialog.SC.moveAssyukuResv.ordinal(), NumberFormatUtil.formatNumber(bean
						.getMoveAssyukuResv(), this.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0031MoveDialog.SC.moveAssyukuResv.ordinal(), "");
			}
			// 移動日除去累計
			if (bean.getMoveDateJokyoCost() != null) {
				rowData.add(FA0031MoveDialog.SC.moveDateJokyoCost.ordinal(), NumberFormatUtil.formatNumber(bean
						.getMoveDateJokyoCost(), this.getCompany().getAccountConfig().getKeyCurrency()
						.getDecimalPoint()));
			} else {
				rowData.add(FA0031MoveDialog.SC.moveDateJokyoCost.ordinal(), "");
			}
			// 移動除去累計
			if (bean.getMoveJokyoCost() != null) {
				rowData.add(FA0031MoveDialog.SC.moveJokyoCost.ordinal(), NumberFormatUtil.formatNumber(bean
						.getMoveJokyoCost(), this.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0031MoveDialog.SC.moveJokyoCost.ordinal(), "");
			}

			// 移動日除去金額
			if (bean.getMoveDateJokyoZan() != null) {
				rowData.add(FA0031MoveDialog.SC.moveDateJokyoZan.ordinal(), NumberFormatUtil.formatNumber(bean
						.getMoveDateJokyoZan(), this.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0031MoveDialog.SC.moveDateJokyoZan.ordinal(), "");
			}
			// 移動除去金額
			if (bean.getMoveJokyoZan() != null) {
				rowData.add(FA0031MoveDialog.SC.moveJokyoZan.ordinal(), NumberFormatUtil.formatNumber(bean
						.getMoveJokyoZan(), this.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0031MoveDialog.SC.moveJokyoZan.ordinal(), "");
			}
			// rowData 新規のRow一行
			cells.add(row, rowData);
		}
		// The dialog table's data source is replaced as a whole on each recalculation, so earlier
		// rows never remain.
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumColumns(FA0031MoveDialog.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);
		dialog.ss.setDataSource(ds);
	}

	/**
	 * 取消時入力チェック
	 * 
	 * @return true：OK
	 */
	protected boolean isInputRightWhenDelete() {

		// 摘要名未入力の場合
		if (Util.isNullOrEmpty(dialog.ctrlBrief.getNames())) {
			// Cancelling needs only a brief name; no other fields are checked.
			showMessage(dialog, "I00037", "C00119");
			dialog.ctrlBrief.name.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * 実行時入力チェック
	 * 
	 * @return true：OK
	 */
	protected boolean isInputRightWhenExecute() {
		// 資産種類未入力の場合
		if (Util.isNullOrEmpty(dialog.ctrlAssetsType.getCode())) {
			// Checks run in screen order and stop at the first failure, with focus moved to the
			// field at fault: kind, useful life, move date, quantity, department, charge split,
			// report, brief.
			showMessage(dialog, "I00037", "C01103");
			dialog.ctrlAssetsType.requestTextFocus();
			return false;
		}

		// ---------------------------------------------------------
		// 耐用年数
		// ---------------------------------------------------------
		// 選択中の資産種類Mst
		FaAssetKindMst newAssetKind = dialog.ctrlAssetsType.getEntity();

		// For each book in the useful-life part, the chosen kind's method for that book must match
		// the method shown there. This catches a kind that changed without the life data being
		// updated.
		List<TFaEstimatedLifeUnitScData> scDataList = dialog.estimatedLifeField.getData();
		int beforeDeprMethod = 0; // 資産種類の償却方法
		BigDecimal estimatedLife = null; // 耐用年数
		for (TFaEstimatedLifeUnitScData data : scDataList) {
			// The kind master must have an entry for every book number listed by the useful-life
			// part.
			beforeDeprMethod = newAssetKind.getAssetKindBookByBookNo(data.getBookNo()).getDEPR_METHOD();
			// 資産種類と耐用年数情報の償却方法が異なる場合
			if (beforeDeprMethod != data.getDeprMethodInt()) {
				showMessage(dialog, "I00110");
				dialog.ctrlAssetsType.requestTextFocus();
				return false;
			}

			// A null useful life counts as zero. Zero is accepted only when the method is 0; any
			// other method needs a non-zero life.
			estimatedLife = DecimalUtil.avoidNull(data.getEstimatedLife());
			// 償却が計算しない以外に、耐用年数が0の場合
			if ((data.getDeprMethodInt() != 0) && DecimalUtil.isZero(estimatedLife)) {
				showMessage(dialog, "I00037", "C00350");
				dialog.estimatedLifeField.requestFocus();
				return false;
			}
		}
		// 移動日未入力の場合
		if (Util.isNullOrEmpty(dialog.dtMoveDate.getValue())) {
			// The move date is required at this point even though dtMoveDate_Verify lets an empty
			// date pass.
			showMessage(dialog, "I00037", "C04014");
			dialog.dtMoveDate.requestTextFocus();
			return false;
		}

		// 移動数量が現在数量よりも多い場合
		if ((dialog.ctrlAssetsType.getEntity()).isSuuUse()) {
			// This repeats moveCost_Verify's range rule, since that check runs only when the field
			// commits: the quantity must be above 0 and at most the starting quantity.
			if (dialog.ctrlNumber.getBigDecimalValue().compareTo(fa.getCurrentBook().getCurrentQuantity()) > 0) {
				// 移動後数量＞移動前数量
				showMessage(dialog, "W00149", null, "C03988", "C10701");
				dialog.ctrlNumber.requestTextFocus();
				return false;
			} else if (dialog.ctrlNumber.getBigDecimalValue().compareTo(BigDecimal.ZERO) <= 0) {
				// 移動数量が0以下の場合
				showMessage(dialog, "W00150", null, "C03988", "0");
				dialog.ctrlNumber.requestTextFocus();
				return false;
			}
		}

		// 管理部門未入力の場合
		if (Util.isNullOrEmpty(dialog.ctrlManDept.getCode())) {
			// The later messages use panel as their parent, while the earlier ones use the dialog.
			showMessage(panel, "I00037", "C03942");
			dialog.ctrlManDept.requestTextFocus();
			return false;
		}
		// 負担部門
		if (!dialog.deprDepfield.isAllocated100()) {
			// 負担部門の合計が100％でない場合
			showMessage(panel, "I00100");
			// isAllocated100 must hold, meaning the charge department percentages must sum to 100
			// percent.
			dialog.deprDepfield.requestFocus();
			return false;
		}

		// 申告
		if (Util.isNullOrEmpty(dialog.ctrlReport.getCode()) && dialog.ctrlAssetsType.getEntity().getSINKOKUKBN() != 0) {
			// A report code is required only for kinds whose SINKOKUKBN is non-zero, the same
			// condition that makes the field editable.
			showMessage(panel, "I00037", "C03924");
			dialog.ctrlReport.requestTextFocus();
			return false;
		}

		// 摘要名未入力の場合
		if (Util.isNullOrEmpty(dialog.ctrlBrief.getNames())) {
			showMessage(panel, "I00037", "C00119");
			dialog.ctrlBrief.name.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * 登録するデータをセットする
	 * 
	 * @return 移動取引を追加した資産情報
	 */
	protected Fa getParamater() {

		// One new FaTradeDtl is appended to each of fa's books. The object returned is the fa
		// field itself with these trades added, and it is not copied.
		for (FaBook book : fa.getFaBookList()) {

			// 移動日移動時帳簿
			FA0031MoveDialog.SSData ssData = getMoveSSValue(book.getBookNo());
			// The row must exist in the dialog table. getMoveSSValue returns null when no row has
			// this book number.
			FaAssetKindBookMst kind = dialog.ctrlAssetsType.getEntity().getAssetKindBookByBookNo(
				ssData.getBookNo());

			// 帳簿別の耐用年数情報
			TFaEstimatedLifeUnitScData dataList = dialog.estimatedLifeField.getData(book.getBookNo());

			// 移動日の前月の月度
			int tukido = getCompany().getFiscalPeriod().getFiscalMonth(dialog.dtMoveDate.getValue()) - 1;

			// tukido is the fiscal month before the move date, as in setMoveBoka. Cost, reserve
			// and removal amounts are all scaled by the same quantity ratio through getMoveBoka.
			FaTradeDtl trade = new FaTradeDtl();

			// 移動資産種類
			trade.setASSETKIND_CODE(dialog.ctrlAssetsType.getCode());
			// 移動日
			trade.setTRANSACT_DATE(dialog.dtMoveDate.getValue());
			// 年度
			trade.setNENDO(faControll.getFISCALYEAR());
			// 移動取得価額
			trade.setDEC_SYUTOKU_COST(getMoveBoka(dialog.ctrlPreNumber.getBigDecimalValue(), dialog.ctrlNumber
					.getBigDecimalValue(), book.getCurrentCost()));
			// 移動数量
			trade.setQUANTITY(dialog.ctrlNumber.getBigDecimalValue());
			// 移動帳簿価額
			trade.setDEC_BOKA_COST(ssData.getMoveBookCost());
			// 積立金取得価額
			trade.setDEC_ASSYUKU_SYUTOKU_RESV(getMoveBoka(dialog.ctrlPreNumber.getBigDecimalValue(), dialog.ctrlNumber
					.getBigDecimalValue(), book.getCurrentAssyukuCost()));
			// 積立金簿価
			trade.setDEC_ASSYUKU_BOKA_RESV(getMoveBoka(dialog.ctrlPreNumber.getBigDecimalValue(), dialog.ctrlNumber
					.getBigDecimalValue(), book.getAssyukuBokaAt(tukido)));
			// 除去取得価額
			if (book.getJOKYO_USE_KBN() == 1) {
				// 除去時算定価額（除去金額）
				trade.setDEC_JOKYO_SYUTOKU_COST(getMoveBoka(dialog.ctrlPreNumber.getBigDecimalValue(), dialog.ctrlNumber
						.getBigDecimalValue(), book.getCurrentJokyoCost()));
				// 除去累計
				trade.setDEC_JOKYO_BOKA_COST(getMoveBoka(dialog.ctrlPreNumber.getBigDecimalValue(), dialog.ctrlNumber
						.getBigDecimalValue(), book.getJokyoBokaAt(tukido)));
				// 除去金額
				trade.setDEC_JOKYO_ZAN(getMoveBoka(dialog.ctrlPreNumber.getBigDecimalValue(), dialog.ctrlNumber
						.getBigDecimalValue(), book.getJokyoZanAt(tukido)));
				// 除去時元本価額
				trade.setDEC_JOKYO_PRINCIPAL(getMoveBoka(dialog.ctrlPreNumber.getBigDecimalValue(), dialog.ctrlNumber
						.getBigDecimalValue(), book.getCurrentJokyoPrincipal()));
				// 除去時概算価額
				trade.setESTIMATED_JOKYO(DecimalUtil.avoidNull(getMoveBoka(dialog.ctrlPreNumber.getBigDecimalValue(),
						dialog.ctrlNumber.getBigDecimalValue(), book.getCurrentEstimatedJokyo())));
				// 将来キャッシュフローの現在価値算出割引率
				trade.setDISCOUNT_CASH_FLOW_RATE(DecimalUtil.avoidNull(book.getCurrentTrade()
						.getDISCOUNT_CASH_FLOW_RATE()));

			}
			// 耐用年数
			trade.setESTIMATED_LIFE(dataList.getEstimatedLife());
			// 管理部門コード
			trade.setDEP_CODE(dialog.ctrlManDept.getCode());
			trade.setTradeSubDtlList(dialog.deprDepfield.getTradeSubDtlList());
			// 申告コード
			trade.setCITY_CODE(dialog.ctrlReport.getCode());
			// 摘要コード
			trade.setTEK_CODE(dialog.ctrlBrief.getCode());
			// 摘要
			trade.setTEK(dialog.ctrlBrief.getNames());

			// Functional-currency amounts are changed only when the company uses IFRS. This work
			// changes fa's functional depreciation details in place, before the request is sent.
			if (getCompany().getAccountConfig().isUseIfrs()) {
				// ---------------------------------------------------------
				// ﾌｧﾝｸｼｮﾅﾙ移動価額
				// ---------------------------------------------------------
				if (kind.getDEPR_METHOD() == 14 || kind.getDEPR_METHOD() == 15) {
					// 償却額
					if (blnOpen) {
						// For methods 14 and 15, getFncDeprAmount replaces the move month's
						// functional depreciation and then the reserve with prorated values. It
						// runs only when blnOpen is true.
						getFncDeprAmount(ssData, 1);
					}
					// 積立金
					if (blnOpen) {
						getFncDeprAmount(ssData, 2);
					}
				} else if (kind.getDEPR_METHOD() == 16) {
					// For method 16 the daily functional amount is computed the same way
					// setMoveBoka computes the key-currency one, and it is zero when the move date
					// is the first of a calendar month.
					BigDecimal nowDepr = BigDecimal.ZERO;
					// ダイアログ表示後
					if (blnOpen) {
						if (!DateUtil.getFirstDate(dialog.dtMoveDate.getValue())
								.equals(dialog.dtMoveDate.getValue())) {
							Date baseDate = DateUtil.addDay(dialog.dtMoveDate.getValue(), -1);
							nowDepr = getDailyDeprAmount(book, baseDate, CurrencyType.FUNCTIONAL);
						}
					} else {
						if (Mode.MODIFY == mode) {
							if (!DateUtil.getFirstDate(dialog.dtMoveDate.getValue()).equals(
								dialog.dtMoveDate.getValue())) {
								Date baseDate = DateUtil.addDay(dialog.dtMoveDate.getValue(), -1);
								nowDepr = getDailyDeprAmount(book, baseDate, CurrencyType.FUNCTIONAL);
							}
						}
					}
					// Only the detail record for the control fiscal year is changed. In it, month
					// tukido + 1, the move date's fiscal month, takes nowDepr; with a move in
					// fiscal month 4, month 4 is overwritten.
					for (FaDeprDtl dtl : book.getFuncDeprList()) {
						if (faControll.getFISCALYEAR() == dtl.getNENDO()) {
							for (int ii = 1; ii <= 12; ii++) {
								// 移動月の償却額
								if (ii == tukido + 1) {
									dtl.setRironCostAt(ii, nowDepr);
									break;
								}
							}
						}
					}
				}
			}

			// The trade is attached to the book here. Each call of getParamater adds another trade
			// to the same fa.
			book.addTrade(trade);
		}
		return fa;
	}

	/**
	 * SPREADSHEETの移動情報取得する
	 * 
	 * @param bookNo
	 * @return SSData
	 */
	protected FA0031MoveDialog.SSData getMoveSSValue(int bookNo) {
		// Rows are matched on the book-number column, parsed as an int. Only the moved amounts are
		// parsed back from their display strings; the move-date values and book name are not.
		TableDataModel modelDetails = dialog.ss.getDataSource();
		for (int i = 0; i < modelDetails.getNumRows(); i++) {
			int ssBookNo = Integer.parseInt((String) modelDetails.getTableDataItem(i,
					FA0031MoveDialog.SC.bookNo.ordinal()));
			if (bookNo == ssBookNo) {

				FA0031MoveDialog.SSData data = dialog.new SSData();
				data.setBookNo(ssBookNo);
				// 移動時帳簿価額
				data.setMoveBookCost(DecimalUtil.toBigDecimal((String) modelDetails.getTableDataItem(i,
						FA0031MoveDialog.SC.moveBookCost.ordinal())));
				// 移動時積立金簿価
				data.setMoveAssyukuResv(DecimalUtil.toBigDecimal((String) modelDetails.getTableDataItem(i,
						FA0031MoveDialog.SC.moveAssyukuResv.ordinal())));
				// 移動時除去累計
				data.setMoveJokyoCost(DecimalUtil.toBigDecimal((String) modelDetails.getTableDataItem(i,
						FA0031MoveDialog.SC.moveJokyoCost.ordinal())));
				// 移動時除去金額
				data.setMoveJokyoZan(DecimalUtil.toBigDecimal((String) modelDetails.getTableDataItem(i,
						FA0031MoveDialog.SC.moveJokyoZan.ordinal())));

				return data;
			}
		}
		// Reached when no table row has the given book number.
		return null;
	}

	/**
	 * @see jp.co.zaltefen.trans2.fa.ui.FACtrl#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns the list panel built in the constructor; the dialog is not returned.
		return panel;
	}

	/**
	 * getPanel.
	 * 
	 * @param ctrl
	 * 
	 * @return FA0031MovePanel
	 */
	protected FA0031MovePanel getPanel(FA0031MovePanelCtrl ctrl) {
		// Factory for the list panel; getPanel(FA0031MovePanelCtrl) is protected, so a subclass
		// can return its own panel.
		return new FA0031MovePanel(ctrl);
	}

	/**
	 * getDialog.
	 * 
	 * @param parent
	 * @return FA0031MoveDialog
	 */
	protected FA0031MoveDialog getDialog(Frame parent) {
		// Builds a new dialog on each call, passing the parent frame, true and this controller.
		// btnNew_Click and btnModify_Click both open their dialog through it.
		return new FA0031MoveDialog(parent, true, this);
	}

	/**
	 * 償却額取得
	 * 
	 * @param rowData
	 * @param type 1:償却額 2:積立金
	 * @return 償却額
	 */
	protected BigDecimal getDeprAmount(FA0031MoveDialog.SSData rowData, int type) {
		// Returns zero unless a move date is set and the day before it falls in the same fiscal
		// month as the move date. Otherwise the move month's amount for the asset's book is scaled
		// by elapsed days over days in the month.
		BigDecimal depr = BigDecimal.ZERO;
		BigDecimal bfDepr = BigDecimal.ZERO;
		BigDecimal baseDay = BigDecimal.ONE;
		BigDecimal monthDay = BigDecimal.ONE;
		if (!Util.isNullOrEmpty(dialog.dtMoveDate.getValue())) {
			// tgtDate is the last day before the move. Its fiscal month and year choose which
			// monthly amount is prorated.
			Date tgtDate = DateUtil.addDay(dialog.dtMoveDate.getValue(), -1);
			// 取得した計上期間より償却額を取得
			int tukido = getCompany().getFiscalPeriod().getFiscalMonth(tgtDate);
			int nendo = getCompany().getFiscalPeriod().getFiscalYear(tgtDate);
			// When the move date is the first day of a fiscal month, the day before lies in the
			// previous month and zero is returned, so nothing is deducted.
			if (tukido != getCompany().getFiscalPeriod().getFiscalMonth(dialog.dtMoveDate.getValue())) {
				return depr;
			}

			// baseDay and monthDay come from DateUtil.getDayCountFC: from the first of tgtDate's
			// month to tgtDate, and to that month's last day. For example, counts of 15 and 30
			// give a ratio of 0.5000000000.
			baseDay = DecimalUtil.toBigDecimal(Integer.valueOf(DateUtil.getDayCountFC(DateUtil.getFirstDate(tgtDate),
				tgtDate)));
			monthDay = DecimalUtil.toBigDecimal(Integer.valueOf(DateUtil.getDayCountFC(DateUtil.getFirstDate(tgtDate),
				DateUtil.getLastDate(tgtDate))));

			// Type 1 adds the theoretical depreciation of that month from every detail record of
			// that fiscal year; type 2 adds the reserve records. Any other type leaves the base at
			// zero.
			FaBook currFA = fa.getFaBookByBookNo(rowData.getBookNo());

			// 償却額
			if (type == 1) {
				for (FaDeprDtl dtl : currFA.getDeprList()) {
					if (nendo == dtl.getNENDO()) {
						bfDepr = bfDepr.add(dtl.getRironCostAt(tukido));
					}
				}
				// 積立金
			} else if (type == 2) {
				for (FaAssyukuDtl dtl : currFA.getAssyukuList()) {
					if (nendo == dtl.getNENDO()) {
						bfDepr = bfDepr.add(dtl.getRironCostAt(tukido));
					}
				}
			}
			// 日割計算
			BigDecimal cntDay = DecimalUtil.toBigDecimal(baseDay).divide(DecimalUtil.toBigDecimal(monthDay), 10,
				BigDecimal.ROUND_HALF_UP);
			// Example: a monthly amount of 3,000 at ratio 0.5 gives 1,500. The fraction method and
			// the key currency's decimals decide the final rounding.
			depr = getCalculated(bfDepr.multiply(cntDay),
				getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint(), faConfig.getFractionMethod());
		}
		return depr;
	}

	/**
	 * 機能通貨償却額を日割計算して償却明細に設定する
	 * 
	 * @param rowData
	 * @param type 1:償却額 2:積立金
	 */
	protected void getFncDeprAmount(FA0031MoveDialog.SSData rowData, int type) {
		// Unlike getDeprAmount, this method returns nothing. It overwrites the move month's
		// functional-currency amount in each matching detail record of fa with its prorated value.
		BigDecimal depr = BigDecimal.ZERO;
		BigDecimal bfDepr = BigDecimal.ZERO;
		BigDecimal baseDay = BigDecimal.ONE;
		BigDecimal monthDay = BigDecimal.ONE;
		if (!Util.isNullOrEmpty(dialog.dtMoveDate.getValue())) {
			Date tgtDate = DateUtil.addDay(dialog.dtMoveDate.getValue(), -1);
			// 取得した計上期間より償却額を取得
			int tukido = getCompany().getFiscalPeriod().getFiscalMonth(tgtDate);
			int nendo = getCompany().getFiscalPeriod().getFiscalYear(tgtDate);
			// When the move date is the first of a fiscal month, the method returns without
			// changing anything.
			if (tukido != getCompany().getFiscalPeriod().getFiscalMonth(dialog.dtMoveDate.getValue())) {
				return;
			}

			baseDay = DecimalUtil.toBigDecimal(Integer.valueOf(DateUtil.getDayCountFC(DateUtil.getFirstDate(tgtDate),
				tgtDate)));
			monthDay = DecimalUtil.toBigDecimal(Integer.valueOf(DateUtil.getDayCountFC(DateUtil.getFirstDate(tgtDate),
				DateUtil.getLastDate(tgtDate))));

			FaBook currFA = fa.getFaBookByBookNo(rowData.getBookNo());

			// 償却額
			if (type == 1) {
				for (FaDeprDtl dtl : currFA.getFuncDeprList()) {
					if (nendo == dtl.getNENDO()) {
						// Each matching record is prorated on its own amount, and not summed as in
						// getDeprAmount. Rounding uses the functional currency's decimals.
						bfDepr = dtl.getRironCostAt(tukido);
						// 日割計算
						BigDecimal cntDay = DecimalUtil.toBigDecimal(baseDay).divide(DecimalUtil.toBigDecimal(monthDay),
							10, BigDecimal.ROUND_HALF_UP);
						depr = getCalculated(bfDepr.multiply(cntDay), getCompany().getAccountConfig()
								.getFunctionalCurrency().getDecimalPoint(), faConfig.getFractionMethod());
						// The prorated amount replaces the stored monthly amount in place.
						dtl.setRironCostAt(tukido, depr);
					}
				}
				// 積立金
			} else if (type == 2) {
				for (FaAssyukuDtl dtl : currFA.getFuncAssyukuList()) {
					if (nendo == dtl.getNENDO()) {
						bfDepr = dtl.getRironCostAt(tukido);
						// 日割計算
						BigDecimal cntDay = DecimalUtil.toBigDecimal(baseDay).divide(DecimalUtil.toBigDecimal(monthDay),
							10, BigDecimal.ROUND_HALF_UP);
						depr = getCalculated(bfDepr.multiply(cntDay), getCompany().getAccountConfig()
								.getFunctionalCurrency().getDecimalPoint(), faConfig.getFractionMethod());
						dtl.setRironCostAt(tukido, depr);
					}
				}
			}
		}
	}

	/**
	 * 金額計算 <br>
	 * 切り捨て、切り上げ、四捨五入による再計算を行う
	 * 
	 * @param value 入力値
	 * @param degit 小数点以下桁数（通貨単位による）
	 * @param fractionMethod
	 * @return 計算後の金額
	 */
	public static BigDecimal getCalculated(BigDecimal value, int degit, FractionMethod fractionMethod) {

		// Ceiling, round and truncate map to the matching DecimalUtil call at the given number of
		// decimals. For example, 1,234.5 with 0 decimals gives 1,235, 1,235 and 1,234
		// respectively.
		if (FractionMethod.ceiling == fractionMethod) {
			return DecimalUtil.ceilingNum(value, degit);
		} else if (FractionMethod.round == fractionMethod) {
			return DecimalUtil.roundNum(value, degit);
		} else if (FractionMethod.truncate == fractionMethod) {
			return DecimalUtil.truncateNum(value, degit);
		}
		// Reached for any other FractionMethod value, including null.
		return null;
	}

	/**
	 * 移動時帳簿簿価を設定する
	 * 
	 * @param cost
	 * @param decCost
	 * @param boka
	 * @return BigDecimal
	 */
	protected BigDecimal getDecBoka(BigDecimal cost, BigDecimal decCost, BigDecimal boka) {
		// Same computation as getMoveBoka: the same zero and null guards, the 10-decimal quantity
		// ratio and key-currency rounding. setMoveBoka uses it only for the moved book value.
		if ((dialog.ctrlAssetsType.getEntity()).isSuuUse()) {
			if (cost == null || decCost == null || boka == null || cost.compareTo(BigDecimal.ZERO) == 0
					|| boka.compareTo(BigDecimal.ZERO) == 0) {
				return BigDecimal.ZERO;
			}
		} else {
			if (cost == null || decCost == null || boka == null || boka.compareTo(BigDecimal.ZERO) == 0) {
				return BigDecimal.ZERO;
			}
		}
		BigDecimal decRate = BigDecimal.ZERO;
		if ((dialog.ctrlAssetsType.getEntity()).isSuuUse()) {
			decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
		} else {
			decRate = DecimalUtil.toBigDecimal(Integer.valueOf(1));
		}
		// Example: 40,000 × (2 of 5 = 0.4000000000) gives 16,000 at the key currency's decimals.
		BigDecimal decBoka = DecimalUtil.roundNum(boka.multiply(decRate), getCompany().getAccountConfig()
				.getKeyCurrency().getDecimalPoint());

		return decBoka;
	}

}
