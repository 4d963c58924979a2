/*
 * Drives a screen that searches fixed assets, lets the user pick one row, and registers, modifies
 * or cancels a sale for every asset returned by a lookup on that row's asset number. A search
 * fills the main table, and the sell and edit buttons open a dialog. The dialog's per-book preview
 * is rebuilt by setRemoveBoka whenever the date, amount or tax changes. The handlers share faList,
 * selledFaList, mode and blnOpen, so openDialog must run before any dialog handler. On execute,
 * getParamater attaches one new trade per book to the assets in faList, and that list goes to the
 * manager class by method name.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dimension;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaAssyukuDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.info.FaManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.fa.model.util.FractionMethod;

/**
 * 除却売却画面のコントローラー( 複数売却) 
 */
public class FA0190PackageSellPanelCtrl extends FACtrl {

	/** 複数売却画面 */
	protected FA0190PackageSellPanel panel;

	/** ダイアログ */
	protected FA0190PackageSellDialog dialog;

	/** モード */
	public enum Mode {
		/** 新規 */
		NEW,
		/** 修正 */
		MODIFY
	};

	/** 選択資産リスト */
	protected List<Fa> faList = null;

	/** 売却済み資産リスト */
	protected List<Fa> selledFaList = null;

	/** モード */
	protected Mode mode;

	/** ダイアログオープンフラグ */
	protected boolean blnOpen = false;

	/**
	 * Constractor
	 */
	public FA0190PackageSellPanelCtrl() {
		// createPanel is overridable, so a subclass can supply its own panel before the buttons
		// are initialised.
		try {
			// 画面作成
			panel = createPanel();
			// メインパネル初期化
			initializeMainPanel();
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * パネルを作成する
	 * 
	 * @return パネル
	 */
	protected FA0190PackageSellPanel createPanel() {
		// Factory hook; the rest of the controller assumes the returned panel exposes ss, chkNew,
		// chkModify, btnEdit, btnSell and the asset number range field.
		return new FA0190PackageSellPanel(this);
	}

	/**
	 * メインパネル初期化
	 */
	public void initializeMainPanel() {
		// Edit and sell stay disabled until a search produces at least one row, because both read
		// the asset number from the table's current row.
		try {
			// ボタンを使用不可にする
			setMainButtonEnabled(false);

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 検索ボタン
	 */
	public void btnSearch_Click() {

		try {
			// チェック
			if (!isInputRightWhenSearch()) {
				return;
			}
			// The buttons are disabled and the table is emptied before searching, so a search that
			// finds nothing leaves no stale row to edit or sell.
			setMainButtonEnabled(false);

			// テーブルを初期化
			setDataList(new Vector<Vector>());

			// 検索条件作成
			FaSearchConditon condition = getSearchCondition();

			// 検索
			List<Fa> list = getFa(condition);

			// Null and empty results both count as no data, and the table stays empty from the
			// earlier clear.
			if (list == null || list.size() == 0) {
				super.showMessage(panel, "I00022");// 該当データなし
				return;
			}

			// テーブルのデータを作成
			Vector data = getConvertedToVectorData(list);
			// The converter can drop every asset (zero cost when only the new checkbox is ticked),
			// so an all-filtered result is reported the same way as an empty search.
			if (data.size() == 0) {
				super.showMessage(panel, "I00022");// 該当データなし
				return;
			}

			// リストの設定
			setDataList(data);

			// フォーカス
			panel.ss.setRowSelection(0, 0);
			// Row 0 becomes the current row, which getSelectedFa and getSelectedBeforeFa read when
			// edit or sell is pressed next.
			panel.ss.setCurrentCell(0, 0);
			setMainButtonEnabled(true);

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 売却登録ボタン押下
	 */
	public void btnSell_Click() {
		// In NEW mode openDialog loads the selected assets itself and refuses when every current
		// cost is zero.
		try {
			// ダイアログ表示
			openDialog(Mode.NEW);
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 修正ボタンクリック
	 */
	public void btnEdit_Click() {
		try {
			// 選択資産の取得
			faList = getSelectedFa();
			// getSelectedFa returns null rather than an empty list when nothing matches. Only the
			// first asset's latest trade across all books is tested; kind 17 is the sale that
			// modify mode edits, and any other kind shows a message without opening the dialog.
			if (faList == null) {
				showMessage(panel, "I00144");
				return;
			}
			// 最新取引が売却(取引区分17)の場合
			if (17 == faList.get(0).getCurrentTradeFromAll().getTRANSACT_KBN()) {
				// ダイアログ表示
				openDialog(Mode.MODIFY);
			} else {
				showMessage(panel, "I00186");
				return;
			}
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 取消ボタン押下
	 */
	public void btnCancel_Click() {
		// For NEW, initializeRemoveDialog disables the cancel button, so selledFaList here comes
		// from an openDialog call in MODIFY mode.
		try {
			// チェック
			if (!isInputRightWhenDelete()) {
				return;
			}

			// Declining the confirmation returns with nothing sent.
			if (!showConfirmMessage(dialog, FocusButton.NO, "Q00011")) {
				return;
			}

			// The brief typed in the dialog is written onto each sold asset's latest trade before
			// the request, so the manager receives it together with the cancellation.
			for (Fa fa : selledFaList) {
				fa.getCurrentTradeFromAll().setTEK_CODE(dialog.ctrlBrief.getCode());
				fa.getCurrentTradeFromAll().setTEK(dialog.ctrlBrief.getNames());
			}
			// The manager method is chosen by name, and the whole sold list goes in one request.
			request(getManagerClass(), "cancelPackageSell", new Object[] { selledFaList });

			showMessage(dialog.getParentFrame(), "I00013");

			// The dialog is closed first, which also clears blnOpen. The search then reruns so the
			// table shows the trade kinds after the cancellation.
			btnReturn_Click();
			btnSearch_Click();
		} catch (Exception e) {
			// Errors are shown over the dialog, which is then hidden.
			errorHandler(dialog, e);
			dialog.setVisible(false);
		}
	}

	/**
	 * マネージクラスを取得する
	 * 
	 * @return FaManager
	 */
	protected Class<FaManager> getManagerClass() {
		// Every server call in this controller goes through this class, so a subclass can redirect
		// all of them by overriding this one method.
		return FaManager.class;
	}

	/**
	 * 除却処理ボタン押下
	 */
	public void btnExecute_Click() {
		try {
			// チェック
			if (!isInputRightWhenExecute()) {
				return;
			}

			// 確認
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// パラメータ
			List<Fa> remfa = getParamater();

			// getParamater has already appended the new trades to the books in faList and removed
			// assets with a zero-cost book. The mode decides whether the manager inserts a new
			// sale or modifies the existing one.
			if (Mode.NEW == mode) {
				request(getManagerClass(), "packageSell", new Object[] { remfa });
			} else {
				request(getManagerClass(), "modifyPackageSell", new Object[] { remfa });
			}

			// 登録しました
			showMessage(panel.getParentFrame(), "I00013");

			// As with cancel, the dialog closes before the search reruns to refresh the table.
			btnReturn_Click();
			btnSearch_Click();

		} catch (Exception e) {
			// The error is shown against the main panel, and the dialog is then hidden.
			errorHandler(panel, e);
			dialog.setVisible(false);
		}

	}

	/**
	 * 復帰ボタン押下
	 */
	public void btnReturn_Click() {
		// Clearing blnOpen matters: setRemoveBoka and getParamater switch methods 14 and 15, and
		// method 16 in NEW mode, to the prorated path only while it is true.
		dialog.setVisible(false);
		blnOpen = false;
	}

	/**
	 * 除却日時のVerify
	 * 
	 * @return 不正な場合False
	 */
	public boolean dtRemoveDate_Verify() {

		// The checks run in order: fiscal year, future date, depreciation start, then each asset's
		// latest trade. The first failure shows its message, refocuses the date field and returns
		// false.
		if (!Util.isNullOrEmpty(dialog.dtRemoveDate.getValue())) {

			// 売却日
			String dateCaption = getWord("C04008");

			// 会計年度
			int nendo = getCompany().getFiscalPeriod().getFiscalYear(dialog.dtRemoveDate.getValue());
			// faControll's fiscal year is the year being processed. A date that falls in another
			// fiscal year is rejected even if it is otherwise valid.
			if (faControll.getFISCALYEAR() != nendo) {
				showMessage(dialog, "I00097", dateCaption);
				dialog.dtRemoveDate.requestTextFocus();
				return false;
			}
			// 本日日付
			if (getFaCurrentDate().compareTo(dialog.dtRemoveDate.getValue()) < 0) {
				// 未来日は入力できません。
				showMessage(dialog, "I00098", dateCaption);
				// Reached when the fixed-asset current date is earlier than the removal date; the
				// same day passes because only a negative compareTo fails.
				dialog.dtRemoveDate.requestTextFocus();
				return false;
			}
			// 償却開始日
			if (dialog.dtRemoveDate.getValue().compareTo(dialog.dtDeprDate.getValue()) < 0) {
				// The comparison is with the main asset's depreciation start date shown in the
				// dialog; a removal on that same day is allowed.
				showMessage(dialog, "I00090", "C11925", dateCaption);
				dialog.dtRemoveDate.requestTextFocus();
				return false;
			}
			// Every asset in faList, not only the main one, must have its latest trade on or
			// before the removal date. The message names the asset, the book of that trade, its
			// date and its trade kind.
			for (Fa fa : faList) {
				FaTradeDtl currentTrade = fa.getCurrentTradeFromAll();
				// 前回の取引日チェック
				if (dialog.dtRemoveDate.getValue().compareTo(currentTrade.getTRANSACT_DATE()) < 0) {
					// 資産、帳簿、最新取引日、最新取引を表示
					showMessage(dialog, "I00264", new Object[] {
							fa.getBase().getASSET_NO() + "-" + fa.getBase().getASSET_SUB_NO() + "  "
									+ fa.getBase().getASSET_NAME(),
							currentTrade.getBOOK_NO() + "_"
									+ fa.getFaBookByBookNo(currentTrade.getBOOK_NO()).getBookName(),
							DateUtil.toYMDString(currentTrade.getTRANSACT_DATE()),
							getWord(FaConst.getTradeName(currentTrade.getTRANSACT_KBN())) });
					dialog.dtRemoveDate.requestTextFocus();
					return false;
				}
			}

			// Both branches recompute the preview. With an empty date, setRemoveBoka returns at
			// once and leaves the table as it was.
			setRemoveBoka();
		} else {
			setRemoveBoka();
		}
		return true;

	}

	/**
	 * 除却金額のVerify
	 * 
	 * @return 不正な場合False
	 */
	public boolean sellAmount_Verify() {

		// An amount change only refreshes the preview; the amount itself is validated when execute
		// is pressed.
		setRemoveBoka();

		return true;
	}

	/**
	 * 消費税のVerify
	 * 
	 * @return 不正な場合False
	 */
	public boolean tax_Verify() {

		// A tax change likewise only refreshes the preview.
		setRemoveBoka();

		return true;
	}

	/**
	 * 内税のClick
	 */
	public void rdoIn_Click() {

		// 税区分に変更した場合、消費税額を計算する
		dialog.amountUnit.calculateTax();

		// The tax is recalculated before the preview, so the preview reads the amount unit after
		// the switch.
		setRemoveBoka();

	}

	/**
	 * 外税のClick
	 */
	public void rdoOut_Click() {

		dialog.amountUnit.calculateTax();

		setRemoveBoka();

	}

	/**
	 * 消費税金額のVerify
	 * 
	 * @return 不正な場合False
	 */
	public boolean taxKin_Verify() {

		setRemoveBoka();

		return true;

	}

	/**
	 * 簿価の計算
	 */
	protected void setRemoveBoka() {

		// Without a removal date the fiscal month is unknown, so the preview is not rebuilt.
		if (Util.isNullOrEmpty(dialog.dtRemoveDate.getValue())) {
			return;
		}

		// The list holds one row per book number. Rows are created while walking the first asset
		// in faList, and every later asset adds to them.
		List<FA0190PackageSellDialog.SSData> list = new ArrayList<FA0190PackageSellDialog.SSData>();
		// The preview starts from the removal month, or from the month before it for methods 14/15
		// while the dialog is open. Methods 14/15
		// subtract the prorated current-month depreciation only once the dialog is open.
		int tukido = getCompany().getFiscalPeriod().getFiscalMonth(dialog.dtRemoveDate.getValue());

		FA0190PackageSellDialog.SSData rowData = null;

		boolean isFirst = true;
		// すべてのデータ取得
		for (Fa fa : faList) {
			// Each book's figures are added into the row for its book number, so a row ends up
			// holding totals across all selected assets.
			for (FaBook book : fa.getFaBookList()) {

				int bookNo = book.getBookNo();

				// データ作成
				if (isFirst) {
					rowData = dialog.new SSData();
					rowData.setBookNo(book.getBookNo());
					rowData.setBookName(book.getBookName());
					list.add(rowData); // データ追加
				}

				// Rows are looked up by bookNo - 1, so book numbers must run 1..n in the order of
				// the first asset's book list. A later asset with a book number outside that range
				// throws IndexOutOfBoundsException.
				FA0190PackageSellDialog.SSData detail = list.get(bookNo - 1);

				// Acquisition cost and compressed cost are summed across all assets for the same
				// book.
				detail.addSyutokuCost(book.getCurrentCost());
				detail.addAssyukuCost(book.getCurrentAssyukuCost());

				// 除却日時点帳簿価額 = (前月帳簿価額 - 償却額)

				BigDecimal retirementDateBookCost = book.getBokaAt(tukido);

				// nowDepr stays zero unless a branch below prorates the current month.
				BigDecimal nowDepr = BigDecimal.ZERO;

				// 償却方法
				int DEPR_METHOD = book.getDEPR_METHOD();
				// 償却方法14・15の場合
				if (DEPR_METHOD == 14 || DEPR_METHOD == 15) {
					// initializeRemoveDialog calls this method in MODIFY mode before openDialog
					// sets blnOpen. That first preview therefore keeps the month-end value of
					// tukido for methods 14 and 15.
					if (blnOpen) {
						// 除却日時点帳簿価額
						retirementDateBookCost = book.getBokaAt(tukido - 1);
						// この画面で償却計算する
						nowDepr = getDeprAmount(fa, detail.getBookNo(), 1);
					}
				} else if (DEPR_METHOD == 16) {
					// Method 16 subtracts the daily amount from the previous month's value when
					// the dialog is open, or while it is being initialised in MODIFY mode. In NEW
					// mode before opening, it keeps getBokaAt(tukido).
					if (blnOpen) {
						// 除却日時点帳簿価額
						retirementDateBookCost = book.getBokaAt(tukido - 1);
						// 当日償却をここで引く
						nowDepr = getDailyDeprAmount(book, dialog.dtRemoveDate.getValue(), CurrencyType.KEY);
					} else if (Mode.MODIFY == mode) {
						// 除却日時点帳簿価額
						retirementDateBookCost = book.getBokaAt(tukido - 1);
						// 当日償却をここで引く
						nowDepr = getDailyDeprAmount(book, dialog.dtRemoveDate.getValue(), CurrencyType.KEY);
					}
				}

				// The net value is added to the book's running total, so after the last asset the
				// row holds the combined book value.
				detail.addRetirementDateBookCost(retirementDateBookCost.subtract(nowDepr));

				// 除却日時点圧縮積立金 = (前月末圧縮積立金 - 圧縮積立金償却額)
				BigDecimal retDateAssyukuResv = book.getAssyukuBokaAt(tukido);
				BigDecimal nowAssyuku = BigDecimal.ZERO; // 圧縮積立金

				if (DEPR_METHOD == 14 || DEPR_METHOD == 15) {
					// The compressed reserve follows the same rule, but only methods 14 and 15
					// prorate it and method 16 never does.
					if (blnOpen) {
						// この画面で償却計算する
						retDateAssyukuResv = book.getAssyukuBokaAt(tukido - 1);
						nowAssyuku = getDeprAmount(fa, detail.getBookNo(), 2);
					}
				}

				// Transfer cost and transfer balance below are taken at the month-end of tukido
				// for every method.
				detail.addRetDateAssyukuResv(retDateAssyukuResv.subtract(nowAssyuku));

				// 除却日時点譲渡原価 = 譲渡原価
				detail.addRetDateJokyoCost(book.getJokyoBokaAt(tukido));

				// 除却日時点譲渡原価残 = 譲渡残高
				detail.addRetDateJokyoZan(book.getJokyoZanAt(tukido));

				// 除却売却損益 = 除却金額
				BigDecimal sellProfit = dialog.amountUnit.getMainItemKeyValue();
				// An empty amount counts as zero, which makes the loss equal to minus the book
				// value.
				if (sellProfit == null) {
					sellProfit = BigDecimal.ZERO;
				}

				// 除却金額から帳簿価額を引く
				if (detail.getRetirementDateBookCost() != null) {
					// The loss is recomputed on each pass from the running total, so only the
					// value after the last asset matters. For a sale of 1000 with asset A worth
					// 300 and asset B worth 200, it is 700 after A and then 500.
					sellProfit = sellProfit.subtract(detail.getRetirementDateBookCost());
				}

				detail.setLossOnRetirement(sellProfit);
			}
			// Only the first asset creates rows; the flag flips after all of its books have been
			// processed.
			isFirst = false;
		}

		// 値設定
		setRemoveDataList(list);

	}

	/**
	 * ダイアログを表示
	 * 
	 * @param dialogMode モード
	 * @throws Exception
	 */
	protected void openDialog(Mode dialogMode) throws Exception {
		// 選択された資産のデータ取得
		mode = dialogMode;

		// 修正の場合
		if (Mode.MODIFY == dialogMode) {
			// 選択資産の取得(売却前)
			faList = getSelectedBeforeFa();

			// 選択資産の取得
			selledFaList = getSelectedFa();

		} else {
			// In NEW mode only the current state of the selected assets is loaded.
			faList = getSelectedFa();
		}

		// In MODIFY mode faList holds the state before the sale, from getBeforeFa, which feeds the
		// preview and the new trades. selledFaList holds the current state, whose latest trade
		// seeds the dialog and is sent on cancel. A null faList stops here, after mode has already
		// been set.
		if (faList == null) {
			// 資産データなし
			showMessage(panel, "I00144");
			return;
		}
		// 新規登録の場合
		if (Mode.NEW == dialogMode) {
			// 取得価額がすべて0かどうか
			boolean isAllZero = true;
			// isAllZero becomes false once any asset's current-book cost is above zero, so
			// negative costs count like zero.
			for (Fa fa : faList) {
				// 取得価額が0より大きい資産がある
				if (fa.getCurrentBook().getCurrentCost().compareTo(BigDecimal.ZERO) > 0) {
					isAllZero = false;
				}
			}
			// NEW is refused when no selected asset has a positive cost, since getParamater would
			// then drop every asset.
			if (isAllZero) {
				showMessage(panel, "I00265");
				return;
			}
		}

		// ダイアログ初期化
		createDialog();

		// 値の設定
		initializeRemoveDialog(faList, selledFaList, dialogMode);

		// 主資産の帳簿の数を取得
		int h = getMainAsset(faList).getFaBookList().size();
		// 除却処理リストサイズ決定
		dialog.pnlSs.setMaximumSize(new Dimension(800, 170));
		// The height grows 20 pixels per main-asset book on top of 40, so 3 books give 800x100;
		// the maximum height stays 170.
		dialog.pnlSs.setMinimumSize(new Dimension(800, 40 + 20 * h));
		dialog.pnlSs.setPreferredSize(new Dimension(800, 40 + 20 * h));

		// ダイアログ表示
		blnOpen = true;
		// blnOpen is set only after initializeRemoveDialog, so the MODIFY preview computed during
		// initialisation runs with it false.
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}

	/**
	 * ダイアログ作成
	 */
	protected void createDialog() {
		// A new dialog is built for every opening, so no field values carry over from an earlier
		// one.
		dialog = new FA0190PackageSellDialog(panel.getParentFrame(), true, this);
	}

	/**
	 * 取消時チェック
	 * 
	 * @return false 不正
	 */
	protected boolean isInputRightWhenDelete() {

		// 摘要
		if (Util.isNullOrEmpty(dialog.ctrlBrief.getNames())) {
			// Only the brief is required to cancel, and its name part is tested, not its code.
			showMessage(dialog, "I00037", "C00119");// %1を入力してください。
			dialog.ctrlBrief.name.requestFocus();
			return false;
		}

		return true;

	}

	/**
	 * 除却処理ボタン押下時
	 * 
	 * @return false 不正
	 */
	protected boolean isInputRightWhenExecute() {

		// 入力チェック
		String tradeCaption = getWord("C10842");

		// 除却売却日
		if (Util.isNullOrEmpty(dialog.dtRemoveDate.getValue())) {
			// The date is checked first; the caption joins two words into the field label.
			showMessage(dialog, "I00037", tradeCaption + getWord("C00439"));// %1を入力してください。
			dialog.dtRemoveDate.requestTextFocus();
			return false;
		}

		// 摘要
		if (Util.isNullOrEmpty(dialog.ctrlBrief.getNames())) {
			showMessage(dialog, "I00037", "C00119");// %1を入力してください。
			dialog.ctrlBrief.name.requestFocus();
			return false;
		}

		// 取引先
		if (Util.isNullOrEmpty(dialog.ctrlCustomer.getCode())) {
			showMessage(dialog, "I00037", "C03986");// %1を入力してください。
			dialog.ctrlCustomer.requestTextFocus();
			return false;
		}

		// 除却金額 0円以下はエラー
		if (Util.isNullOrEmpty(dialog.amountUnit.getKinField().getBigDecimalValue())
				|| dialog.amountUnit.getKinField().getBigDecimalValue().compareTo(BigDecimal.ZERO) <= 0) {
			// Blank, zero and negative amounts are all rejected.
			showMessage(dialog, "I00078", "C10684");
			dialog.amountUnit.getKinField().requestTextFocus();
			return false;
		}

		// A tax code is demanded only while the tax field is editable.
		if (dialog.amountUnit.getTaxField().isEditable()) {
			// 消費税コード
			if (Util.isNullOrEmpty(dialog.amountUnit.getTaxField().getCode())) {
				showMessage(dialog, "I00037", "C00673");// %1を入力してください。
				dialog.amountUnit.getTaxField().requestTextFocus();
				return false;
			}
		}
		return true;
	}

	/**
	 * パラメータ設定
	 * 
	 * @return パラメータ
	 */
	protected List<Fa> getParamater() {

		// An explicit Iterator is used so that an asset can be removed from faList while the loop
		// walks it.
		for (Iterator<Fa> iterator = faList.iterator(); iterator.hasNext();) {

			Fa fa = iterator.next();

			for (FaBook book : fa.getFaBookList()) {

				// INSERT行作成
				FaTradeDtl tradeDtl = createFaTradeDtl();
				// 基軸通貨設定
				tradeDtl.setCurType(CurrencyType.KEY);

				// 除却日を基準に日付、会計年度、月度を決定
				tradeDtl.setTRANSACT_DATE(dialog.dtRemoveDate.getValue());
				// NENDO is taken from the processed fiscal year rather than recomputed from the
				// date; dtRemoveDate_Verify rejects dates whose fiscal year differs.
				tradeDtl.setNENDO(faControll.getFISCALYEAR());

				// The fiscal month depends only on the removal date, so it is the same for every
				// book.
				int tukido = getCompany().getFiscalPeriod().getFiscalMonth(dialog.dtRemoveDate.getValue());

				// 取得価額 = 元の取得価額
				tradeDtl.setDEC_SYUTOKU_COST(book.getCurrentCost());
				tradeDtl.setASSYUKU_METHOD(book.getCurrentTrade().getASSYUKU_METHOD());

				// 除却日時点帳簿価額 = (前月帳簿価額 - 償却額)
				BigDecimal retirementDateBookCost = book.getBokaAt(tukido);

				// This is the same book-value rule as setRemoveBoka, so the stored value matches
				// the last preview when blnOpen and mode have not changed since.
				BigDecimal nowDepr = BigDecimal.ZERO;

				// 償却方法
				int DEPR_METHOD = book.getDEPR_METHOD();
				// 償却方法14・15の場合
				if (DEPR_METHOD == 14 || DEPR_METHOD == 15) {
					if (blnOpen) {
						// 除却日時点帳簿価額
						retirementDateBookCost = book.getBokaAt(tukido - 1);
						// 当日償却をここで引く
						nowDepr = getDeprAmount(fa, book.getBookNo(), 1);
					}
				} else if (DEPR_METHOD == 16) {
					if (blnOpen) {
						// 除却日時点帳簿価額
						retirementDateBookCost = book.getBokaAt(tukido - 1);
						// 当日償却をここで引く
						nowDepr = getDailyDeprAmount(book, dialog.dtRemoveDate.getValue(), CurrencyType.KEY);
					} else if (Mode.MODIFY == mode) {
						// 除却日時点帳簿価額
						retirementDateBookCost = book.getBokaAt(tukido - 1);
						// 当日償却をここで引く
						nowDepr = getDailyDeprAmount(book, dialog.dtRemoveDate.getValue(), CurrencyType.KEY);
					}
				}

				// The stored book value is net of any prorated current-month amount.
				tradeDtl.setDEC_BOKA_COST(retirementDateBookCost.subtract(nowDepr));

				// 圧縮積立金 = 圧縮積立金
				tradeDtl.setDEC_ASSYUKU_SYUTOKU_RESV(book.getCurrentAssyukuCost());

				// 除却日時点圧縮積立金 = (前月末圧縮積立金 - 圧縮積立金償却額)
				BigDecimal assyukuBoka = book.getAssyukuBokaAt(tukido);

				BigDecimal nowAssyuku = BigDecimal.ZERO; // 圧縮積立金

				// As in the preview, only methods 14 and 15 prorate the compressed reserve, and
				// only while the dialog is open.
				if (DEPR_METHOD == 14 || DEPR_METHOD == 15) {
					if (blnOpen) {
						// 除却日時点圧縮償却累計額
						assyukuBoka = book.getAssyukuBokaAt(tukido - 1);
						// 当日償却をここで引く
						nowAssyuku = getDeprAmount(fa, book.getBookNo(), 2);
					}
				}

				tradeDtl.setDEC_ASSYUKU_BOKA_RESV(assyukuBoka.subtract(nowAssyuku));

				// The transfer fields are filled only for books with JOKYO_USE_KBN 1; other books
				// leave them as the fresh FaTradeDtl has them. The sale fields that follow copy
				// the dialog's customer, amount, tax type, tax amount, tax code and brief onto
				// every book's trade alike.
				if (book.getJOKYO_USE_KBN() == 1) {
					// 譲渡原価
					tradeDtl.setDEC_JOKYO_BOKA_COST(book.getJokyoBokaAt(tukido));
					// 譲渡取得原価
					tradeDtl.setDEC_JOKYO_SYUTOKU_COST(book.getCurrentJokyoCost());
					// 譲渡残高
					tradeDtl.setDEC_JOKYO_ZAN(book.getJokyoZanAt(tukido));
					// 譲渡元本
					tradeDtl.setDEC_JOKYO_PRINCIPAL(book.getCurrentJokyoPrincipal());
					// 割引キャッシュフロー利率
					tradeDtl.setDISCOUNT_CASH_FLOW_RATE(book.getCurrentTrade().getDISCOUNT_CASH_FLOW_RATE());
					// 見積譲渡(将来)
					tradeDtl.setESTIMATED_JOKYO(book.getCurrentEstimatedJokyo());
				}

				// 売却先 = 除却先
				tradeDtl.setSELL_TRI_CODE(dialog.ctrlCustomer.getCode());
				// 譲渡売却金
				tradeDtl.setJYOBAIKYAKU_KIN(dialog.amountUnit.getMainItemKeyValue());
				// 売却税区分
				tradeDtl.setBAIKYAKU_ZEI_KBN(dialog.amountUnit.getZeiKbn().value);
				// 売却税金
				tradeDtl.setBAIKYAKU_ZEI_KIN(dialog.amountUnit.getTaxKinField().getBigDecimalValue());
				// 売却税区分コード
				tradeDtl.setBAIKYAKU_ZEI_CODE(dialog.amountUnit.getTaxField().getCode());
				// 除却数量 = 取引数量
				tradeDtl.setQUANTITY(book.getCurrentQuantity());
				// 摘要コード = 摘要コード
				tradeDtl.setTEK_CODE(dialog.ctrlBrief.getCode());
				// 摘要 = 摘要
				tradeDtl.setTEK(dialog.ctrlBrief.getNames());

				// IFRS対応
				if (getCompany().getAccountConfig().isUseIfrs()) {
					// 償却方法14・15の場合
					if (DEPR_METHOD == 14 || DEPR_METHOD == 15) {
						// Methods 14 and 15 overwrite, in place, the current-month amounts in the
						// book's functional-currency depreciation and compressed lists with their
						// prorated values, so the books carry the change into the request.
						if (blnOpen) {
							// 償却限度額計算
							getFncDeprAmount(book, 1);
							getFncDeprAmount(book, 2);
						}
					} else if (DEPR_METHOD == 16) {

						// 償却方法16の場合
						BigDecimal fncDepr = BigDecimal.ZERO;

						// fncDepr stays zero in NEW mode if the dialog is closed, and zero is then
						// written into the month.
						if (blnOpen) {
							// この画面で償却計算する
							fncDepr = getDailyDeprAmount(book, dialog.dtRemoveDate.getValue(),
									CurrencyType.FUNCTIONAL);
						} else if (Mode.MODIFY == mode) {
							// この画面で償却計算する
							fncDepr = getDailyDeprAmount(book, dialog.dtRemoveDate.getValue(),
									CurrencyType.FUNCTIONAL);
						}

						// 各月
						for (FaDeprDtl dtl : book.getFuncDeprList()) {
							// 当期データのみ
							if (faControll.getFISCALYEAR() == dtl.getNENDO()) {
								// The loop acts only when tukido is in 1..12. It writes the daily
								// amount into that month of every functional depreciation row for
								// the processed fiscal year.
								for (int ii = 1; ii <= 12; ii++) {
									// 当月度に設定
									if (ii == tukido) {
										dtl.setRironCostAt(ii, fncDepr);
										break;
									}
								}
							}
						}
					}
				}

				// A zero acquisition cost drops the whole asset from the returned list and skips
				// its remaining books; otherwise the new trade is appended to the book.
				if (tradeDtl.getDEC_SYUTOKU_COST().compareTo(BigDecimal.ZERO) != 0) {
					book.addTrade(tradeDtl);
				} else {
					iterator.remove();
					break;
				}
			}
		}

		// The same faList object is returned, now with the new trades added.
		return faList;
	}

	/**
	 * FaTradeDtlを作成する
	 * 
	 * @return FaTradeDtl
	 */
	protected FaTradeDtl createFaTradeDtl() {
		return new FaTradeDtl();
	}

	/**
	 * 画面を取得する。
	 * 
	 * @return 画面
	 */
	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * ボタンを使用不可にする
	 * 
	 * @param enabled true:使用可
	 */
	protected void setMainButtonEnabled(boolean enabled) {
		// Both buttons act on the table's current row and share the same enabled state.
		panel.btnEdit.setEnabled(enabled);
		panel.btnSell.setEnabled(enabled);
	}

	/**
	 * 検索ボタン押下時チェック
	 * 
	 * @return true:チェックOK
	 */
	protected boolean isInputRightWhenSearch() {

		// At least one of new or modify must be ticked.
		if (!panel.chkNew.isSelected() && !panel.chkModify.isSelected()) {
			// %1を選択してください。
			// 種別
			showMessage(panel, "I00041", "C02829");
			panel.chkNew.requestFocus();
			return false;
		}

		// 資産番号(範囲)の検証
		if (!panel.ctrlFaAssetNoRangeReferField.isBeginValueSmallerThanEndValue()) {
			// A range whose begin value is not smaller than its end value, as the range field
			// judges it, is rejected.
			showMessage(panel, "I00143");
			panel.ctrlFaAssetNoRangeReferField.getBeginField().assetNoField.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 検索条件作成
	 * 
	 * @return 検索条件
	 */
	protected FaSearchConditon getSearchCondition() {

		// The condition carries the login company, the asset number and sub number range, and the
		// processed fiscal year.
		FaSearchConditon condition = createFaSearchCondition();

		// 会社情報
		condition.setKaiCode(getLoginUserCompanyCode());

		// 資産番号(FROM)
		condition.setAssetNoFrom(panel.ctrlFaAssetNoRangeReferField.getBeginAssetNoValue());

		// 資産番号(TO)
		condition.setAssetNoTo(panel.ctrlFaAssetNoRangeReferField.getEndAssetNoValue());

		// 枝番(FROM)
		condition.setAssetSubNoFrom(panel.ctrlFaAssetNoRangeReferField.getBeginAssetSubNoValue());

		// 枝番(TO)
		condition.setAssetSubNoTo(panel.ctrlFaAssetNoRangeReferField.getEndAssetSubNoValue());

		// 子資産検索フラグ
		condition.setAssetSub(false);

		// 償却情報を持たない
		condition.setDepr(false);

		// 検索対象会計年度で有効な資産
		condition.setExistAtNendo(faControll.getFISCALYEAR());

		// Ticking only modify restricts the search to assets whose latest trade is kind 17. With
		// new ticked no trade-kind filter is added; the zero-cost filter for new-only searches is
		// applied in getConvertedToVectorData instead.
		if (!panel.chkNew.isSelected() && panel.chkModify.isSelected()) {
			// 最新取引が取引区分17の資産のみ検索
			condition.addCurrentTradeKbn(17);
		}

		// 会計年度条件
		condition.setNendoBefore(faControll.getFISCALYEAR());

		// The conditions above apply whichever checkboxes are ticked.
		condition.setSearchFa(true);

		return condition;
	}

	/**
	 * FaSearchConditonを作成する
	 * 
	 * @return FaSearchConditon
	 */
	protected FaSearchConditon createFaSearchCondition() {
		return new FaSearchConditon();
	}

	/**
	 * 資産情報の検索
	 * 
	 * @param condition 検索条件
	 * @return 資産情報
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	protected List<Fa> getFa(FaSearchConditon condition) throws Exception {
		// The manager returns an untyped object; the cast is unchecked, so a list of another
		// element type would fail only when its elements are read.
		List<Fa> list = (List<Fa>) request(getManagerClass(), "getFa", new Object[] { condition });
		return list;
	}

	/**
	 * 資産情報を取得
	 * 
	 * @param condition 検索条件
	 * @return 資産リスト
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	protected List<Fa> getBeforeFa(FaSearchConditon condition) throws Exception {
		// Used by MODIFY to load the assets as they stood before the sale.
		List<Fa> list = (List<Fa>) request(getManagerClass(), "getBeforeFa", new Object[] { condition });
		return list;
	}

	/**
	 * 選択された資産取得
	 * 
	 * @return 資産リスト
	 * @throws Exception
	 */
	protected List<Fa> getSelectedFa() throws Exception {

		// 資産番号の取得
		TableDataModel modelDetails = panel.ss.getDataSource();
		// The asset number is read from the assetNo column of the current row. No sub number is
		// set, so the lookup is by asset number alone and can return several assets.
		String assetNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(),
				FA0021RemoveSellPanel.SC.assetNo.ordinal());

		// 検索条件設定
		FaSearchConditon condition = createFaSearchCondition();

		// 会社情報
		condition.setKaiCode(getLoginUserCompanyCode());

		// 資産番号
		condition.setAssetNo(assetNo);

		// 会計年度条件
		condition.setNendoBefore(faControll.getFISCALYEAR());

		// 資産リスト取得
		List<Fa> list = getFa(condition);

		// An empty result is turned into null, which callers test for.
		if (list == null || list.size() == 0) {
			return null;
		}

		return list;
	}

	/**
	 * 選択された資産取得(売却前)
	 * 
	 * @return 資産リスト
	 * @throws Exception
	 */
	protected List<Fa> getSelectedBeforeFa() throws Exception {

		// 資産番号の取得
		TableDataModel modelDetails = panel.ss.getDataSource();
		// This is the same row lookup as getSelectedFa, but routed to getBeforeFa.
		String assetNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(),
				FA0021RemoveSellPanel.SC.assetNo.ordinal());

		// 検索条件設定
		FaSearchConditon condition = createFaSearchCondition();

		// 会社情報
		condition.setKaiCode(getLoginUserCompanyCode());

		// 資産番号
		condition.setAssetNo(assetNo);

		// 会計年度条件
		condition.setNendoBefore(faControll.getFISCALYEAR());

		// 資産リスト取得
		List<Fa> list = getBeforeFa(condition);

		if (list == null || list.size() == 0) {
			return null;
		}

		return list;
	}

	/**
	 * 資産情報をテーブル表示用に変換
	 * 
	 * @param list 資産情報
	 * @return データ
	 */
	protected Vector<Vector> getConvertedToVectorData(List<Fa> list) {

		Vector<Vector> cells = new Vector<Vector>();

		int rowIndex = 0;
		for (int row = 0; row < list.size(); row++) {

			Fa fa = list.get(row);

			// 新規のみの場合
			if (panel.chkNew.isSelected() && !panel.chkModify.isSelected()) {
				// 取得価額0の資産は除外する
				if (DecimalUtil.isNullOrZero(fa.getCurrentBook().getCurrentCost())) {
					// Skipped assets do not advance rowIndex, so the kept rows stay contiguous.
					continue;
				}
			}

			// Each add inserts at its column's ordinal, so these calls must follow ascending
			// ordinal order with no gaps; otherwise Vector throws ArrayIndexOutOfBoundsException
			// or shifts cells.
			Vector<String> rowData = new Vector<String>();

			// 資産コード-枝番
			rowData.add(FA0021RemoveSellPanel.SC.assetUtitNo.ordinal(),
				fa.getBase().getASSET_NO() + "-" + fa.getBase().getASSET_SUB_NO());

			// 資産名
			rowData.add(FA0021RemoveSellPanel.SC.assetName.ordinal(), fa.getBase().getASSET_NAME());

			// 取得日
			rowData.add(FA0021RemoveSellPanel.SC.acqDate.ordinal(),
				DateUtil.toYMDString(fa.getBase().getSYUTOKU_DATE()));

			// 最新トランザクション区分
			rowData.add(FA0021RemoveSellPanel.SC.tradeKbn.ordinal(),
				getWord(FaConst.getTradeName(fa.getCurrentTradeFromAll().getTRANSACT_KBN())));

			// 除却日
			if (fa.getCurrentTradeFromAll().getTRANSACT_KBN() == 17) {
				// Only a latest trade of kind 17 shows a removal date.
				rowData.add(FA0021RemoveSellPanel.SC.removeDate.ordinal(), DateUtil
					.toYMDString(fa.getCurrentTradeFromAll().getTRANSACT_DATE()));
			} else {
				rowData.add(FA0021RemoveSellPanel.SC.removeDate.ordinal(), "");
			}

			// 資産種別コード
			rowData.add(FA0021RemoveSellPanel.SC.assetKindCode.ordinal(),
				fa.getCurrentTradeFromAll().getASSETKIND_CODE());

			// 資産種別名称
			rowData.add(FA0021RemoveSellPanel.SC.assetKindName.ordinal(),
				fa.getCurrentTradeFromAll().getASSETKIND_NAME_S());

			// 管理部門コード
			rowData.add(FA0021RemoveSellPanel.SC.knrDepCode.ordinal(), fa.getCurrentTradeFromAll().getDEP_CODE());

			// 管理部門名称
			rowData.add(FA0021RemoveSellPanel.SC.knrDepNames.ordinal(),
				fa.getCurrentTradeFromAll().getDEP_NAME_S());

			// 取得価額
			rowData.add(FA0021RemoveSellPanel.SC.cost.ordinal(),
				NumberFormatUtil.formatNumber(fa.getCurrentBook().getCurrentCost(),
					getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));

			// 除却金額
			if (fa.getCurrentTradeFromAll().getTRANSACT_KBN() == 4) {
				// The amount column is filled only when the latest trade kind is 4; every other
				// kind leaves it blank.
				rowData.add(FA0021RemoveSellPanel.SC.removeAmount.ordinal(), NumberFormatUtil.formatNumber(fa
					.getCurrentTradeFromAll()
					.getJYOBAIKYAKU_KIN(), getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0021RemoveSellPanel.SC.removeAmount.ordinal(), "");
			}

			// 資産番号
			rowData.add(FA0021RemoveSellPanel.SC.assetNo.ordinal(), fa.getBase().getASSET_NO());

			// 枝番
			rowData.add(FA0021RemoveSellPanel.SC.assetSubNo.ordinal(), fa.getBase().getASSET_SUB_NO());

			// Rows are appended at rowIndex, which equals the current size of cells.
			cells.add(rowIndex, rowData);
			rowIndex++;

		}

		return cells;
	}

	/**
	 * リストに設定
	 * 
	 * @param cells リスト
	 */
	protected void setDataList(Vector<Vector> cells) {

		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count comes from the enum, so it must match the length of the row vectors
		// built by getConvertedToVectorData.
		ds.setNumColumns(FA0021RemoveSellPanel.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);

		// モデルに流し込む
		panel.ss.setDataSource(ds);
	}

	/**
	 * 除却ダイアログの値設定
	 * 
	 * @param targetFaList 全ての取得対象資産
	 * @param removeFaList 該当の除却設定リスト
	 * @param dialogMode ダイアログのモード(新規か修正か)
	 */
	protected void initializeRemoveDialog(List<Fa> targetFaList, List<Fa> removeFaList, Mode dialogMode) {

		if (dialogMode == Mode.NEW) {
			dialog.setTitle(getWord("C01698"));// 新規入力
			// NEW has no existing sale to cancel.
			dialog.btnCancel.setEnabled(false);
		} else if (dialogMode == Mode.MODIFY) {
			// 修正
			dialog.setTitle(getWord("C00977"));
		}

		// 選択されたリストから主資産を探す
		Fa mainAsset = getMainAsset(targetFaList);

		// Optional fields are shown only when faControll enables the matching feature.
		dialog.consDetField.getConstructionField().setVisible(faControll.isConsUse());
		dialog.consDetField.getDetailField().setVisible(faControll.isDetUse());
		dialog.ctrlAssetGrp.setVisible(faControll.isAssetGroupUse());
		dialog.ctrlManagement1.setVisible(faControll.isKnrKbn1Use());
		dialog.ctrlManagement2.setVisible(faControll.isKnrKbn2Use());
		dialog.ctrlManagement3.setVisible(faControll.isKnrKbn3Use());

		// 資産番号
		dialog.ctrlAssetsNo.setEditable(false);
		// Every asset field in the dialog comes from the main asset, the one with ASSET_KBN 1, and
		// is read-only.
		dialog.ctrlAssetsNo.setAssetNo(mainAsset.getBase().getASSET_NO());
		dialog.ctrlAssetsNo.setAssetSubNo(mainAsset.getBase().getASSET_SUB_NO());

		// 資産種別
		dialog.ctrlAssetsType.setEditable(false);
		dialog.ctrlAssetsType.setCode(mainAsset.getCurrentTradeFromAll().getASSETKIND_CODE());
		// This runs before getEntity, which supplies the item labels set below.
		dialog.ctrlAssetsType.refleshEntity();

		// 資産名
		dialog.ctrlAssetName.setEditable(false);
		dialog.ctrlAssetName.setValue(mainAsset.getBase().getASSET_NAME());

		// アイテム１~４
		dialog.ctrlItem1.setEditable(false);
		dialog.ctrlItem2.setEditable(false);
		dialog.ctrlItem3.setEditable(false);
		dialog.ctrlItem4.setEditable(false);
		dialog.ctrlItem1.setValue(mainAsset.getBase().getITEM_1());
		dialog.ctrlItem2.setValue(mainAsset.getBase().getITEM_2());
		dialog.ctrlItem3.setValue(mainAsset.getBase().getITEM_3());
		dialog.ctrlItem4.setValue(mainAsset.getBase().getITEM_4());
		// The labels of items 1 to 4 follow the asset kind of the main asset.
		FaAssetKindMst assetKind = dialog.ctrlAssetsType.getEntity();
		dialog.ctrlItem1.setLabelText(assetKind.getITEM1_NAME());
		dialog.ctrlItem2.setLabelText(assetKind.getITEM2_NAME());
		dialog.ctrlItem3.setLabelText(assetKind.getITEM3_NAME());
		dialog.ctrlItem4.setLabelText(assetKind.getITEM4_NAME());

		// コンストラクション・詳細
		dialog.consDetField.setConstructionEntity(mainAsset.getBase().getCons());
		dialog.consDetField.setDetailEntity(mainAsset.getBase().getDet());
		dialog.consDetField.setEditable(false);

		// 資産グループ
		dialog.ctrlAssetGrp.setEditable(false);
		dialog.ctrlAssetGrp.setEntity(mainAsset.getBase().getAssetGroup());

		// 管理区分１~３
		dialog.ctrlManagement1.setEditable(false);
		dialog.ctrlManagement2.setEditable(false);
		dialog.ctrlManagement3.setEditable(false);
		dialog.ctrlManagement1.setEntity(mainAsset.getBase().getKnr1());
		dialog.ctrlManagement2.setEntity(mainAsset.getBase().getKnr2());
		dialog.ctrlManagement3.setEntity(mainAsset.getBase().getKnr3());

		// 取得日
		dialog.dtAcqDate.setEditable(false);
		dialog.dtAcqDate.setValue(mainAsset.getBase().getSYUTOKU_DATE());

		// 償却開始日
		dialog.dtDeprDate.setEditable(false);
		dialog.dtDeprDate.setValue(mainAsset.getBase().getDEPR_DATE());

		// Only the amount and the tax mode stay editable; the tax amount field is display-only.
		dialog.amountUnit.setTaxFieldConfig(true, false);
		dialog.amountUnit.getTaxKinField().setEditable(false);

		// 新規入力
		if (dialogMode == Mode.NEW) {

			// NEW starts with one empty row per main-asset book; amounts appear once a date is
			// entered.
			List<FA0190PackageSellDialog.SSData> list = new ArrayList<FA0190PackageSellDialog.SSData>();
			for (FaBook book : mainAsset.getFaBookList()) {
				FA0190PackageSellDialog.SSData rowData = dialog.new SSData();
				rowData.setBookNo(book.getBookNo());
				rowData.setBookName(book.getBookName());
				list.add(rowData); // データ追加
			}

			// リスト設定
			setRemoveDataList(list);
		} else {

			// MODIFY seeds every field from the first sold asset's latest trade.
			FaTradeDtl currentTrade = removeFaList.get(0).getCurrentTradeFromAll();
			// 除却日
			dialog.dtRemoveDate.setValue(removeFaList.get(0).getCurrentTradeFromAll().getTRANSACT_DATE());
			// 取引先
			dialog.ctrlCustomer.setCode(currentTrade.getSELL_TRI_CODE());
			dialog.ctrlCustomer.refleshEntity();
			// The entity reloaded by refleshEntity is set back on the customer field.
			dialog.ctrlCustomer.setEntity(dialog.ctrlCustomer.getEntity());
			// 除却金額
			if (TaxCalcType.IN.value == removeFaList.get(0).getCurrentTradeFromAll().getBAIKYAKU_ZEI_KBN()) {
				// 内税の場合足す
				dialog.amountUnit.getKinField().setNumberValue(
					currentTrade.getJYOBAIKYAKU_KIN().add(currentTrade.getBAIKYAKU_ZEI_KIN()));
			} else {
				// For inclusive tax the stored sale amount excludes tax, so the field shows amount
				// plus tax: 1000 and 100 become 1100. Otherwise a null amount leaves the field
				// blank.
				if (currentTrade.getJYOBAIKYAKU_KIN() != null) {
					dialog.amountUnit.getKinField().setNumberValue(currentTrade.getJYOBAIKYAKU_KIN());
				}
			}
			// 消費税コード
			dialog.amountUnit.getTaxField().setCode(currentTrade.getBAIKYAKU_ZEI_CODE());
			dialog.amountUnit.getTaxField().refleshEntity();
			// 消費税区分
			dialog.amountUnit.setZeiKbn(TaxCalcType.get(currentTrade.getBAIKYAKU_ZEI_KBN()));
			// 消費税金額
			if (currentTrade.getBAIKYAKU_ZEI_KIN() != null) {
				// A null tax amount leaves the field as it was.
				dialog.amountUnit.getTaxKinField().setNumberValue(currentTrade.getBAIKYAKU_ZEI_KIN());
			}

			// 除却簿価設定
			setRemoveBoka();

			// 摘要
			dialog.ctrlBrief.setCode(currentTrade.getTEK_CODE());
			// setRemoveBoka runs just before this, after the amount and tax are restored, so the
			// loss column uses the restored amount; blnOpen is still false at that point.
			dialog.ctrlBrief.setNames(currentTrade.getTEK());
		}

		// 管理部門
		dialog.ctrlManDept.setCode(mainAsset.getCurrentTradeFromAll().getDEP_CODE());
		// The managing department also comes from the main asset's latest trade and is read-only.
		dialog.ctrlManDept.refleshEntity();
		dialog.ctrlManDept.setEditable(false);
	}

	/**
	 * リストに設定
	 * 
	 * @param list 除却簿価リスト
	 */
	protected void setRemoveDataList(List<FA0190PackageSellDialog.SSData> list) {

		// 数値
		Vector<Vector> cells = new Vector<Vector>();

		for (int row = 0; row < list.size(); row++) {

			Vector<String> rowData = new Vector<String>();

			FA0190PackageSellDialog.SSData data = list.get(row);

			// 帳簿NO
			rowData.add(FA0190PackageSellDialog.SC.bookNo.ordinal(), Integer.toString(data.getBookNo()));
			// 帳簿名
			rowData.add(FA0190PackageSellDialog.SC.bookName.ordinal(), data.getBookName());
			// 取得価額
			if (data.getSyutokuCost() != null) {
				// Null totals, as in rows built before any date is entered, show as empty cells.
				// Amounts use the key currency's decimal places.
				rowData.add(FA0190PackageSellDialog.SC.syutokuCost.ordinal(), NumberFormatUtil.formatNumber(
					data.getSyutokuCost(), getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0190PackageSellDialog.SC.syutokuCost.ordinal(), "");
			}

			// 圧縮積立金
			if (data.getAssyukuCost() != null) {
				rowData.add(FA0190PackageSellDialog.SC.assyukuCost.ordinal(), NumberFormatUtil.formatNumber(
					data.getAssyukuCost(), getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0190PackageSellDialog.SC.assyukuCost.ordinal(), "");
			}

			// 除却日付帳簿価額
			if (data.getRetirementDateBookCost() != null) {
				rowData.add(FA0190PackageSellDialog.SC.bokaCost.ordinal(), NumberFormatUtil.formatNumber(
					data.getRetirementDateBookCost(),
					getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0190PackageSellDialog.SC.bokaCost.ordinal(), "");
			}

			// 除却日時点圧縮積立金
			if (data.getRetDateAssyukuResv() != null) {
				rowData.add(FA0190PackageSellDialog.SC.assyukuResv.ordinal(), NumberFormatUtil.formatNumber(
					data.getRetDateAssyukuResv(), getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0190PackageSellDialog.SC.assyukuResv.ordinal(), "");
			}

			// 除却日時点譲渡原価
			if (data.getRetDateJokyoCost() != null) {
				rowData.add(FA0190PackageSellDialog.SC.jokyoCost.ordinal(), NumberFormatUtil.formatNumber(
					data.getRetDateJokyoCost(), getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0190PackageSellDialog.SC.jokyoCost.ordinal(), "");
			}

			// 除却日時点譲渡残高
			if (data.getRetDateJokyoZan() != null) {
				rowData.add(FA0190PackageSellDialog.SC.jokyoZan.ordinal(), NumberFormatUtil.formatNumber(
					data.getRetDateJokyoZan(), getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0190PackageSellDialog.SC.jokyoZan.ordinal(), "");
			}

			// 除却or売却損益
			if (data.getLossOnRetirement() != null) {
				rowData.add(FA0190PackageSellDialog.SC.lossOrProfit.ordinal(), NumberFormatUtil.formatNumber(
					data.getLossOnRetirement(), getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0190PackageSellDialog.SC.lossOrProfit.ordinal(), "");
			}

			// The same ordinal-order rule as the main table applies to these columns.
			cells.add(row, rowData);
		}

		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count comes from the dialog's enum, which must match the row vectors above.
		ds.setNumColumns(FA0190PackageSellDialog.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);

		// モデルに流し込む
		dialog.ss.setDataSource(ds);
	}

	/**
	 * 主資産(資産区分1)を探す
	 * 
	 * @param faList 複数資産
	 * @return 主資産
	 */
	public Fa getMainAsset(List<Fa> faList) {

		// The first asset with ASSET_KBN 1 wins; null is returned when there is none.
		for (Fa fa : faList) {
			// 資産区分によるフィルタ
			if (fa.getBase().getASSET_KBN() == 1) {
				return fa;
			}
		}
		return null;
	}

	/**
	 * 当該期間中の償却額
	 * 
	 * @param fa 資産情報
	 * @param bookNo 帳簿NO
	 * @param type 償却区分(1:通常償却、2:圧縮)
	 * @return 償却額
	 */
	protected BigDecimal getDeprAmount(Fa fa, int bookNo, int type) {

		// The result stays zero when no removal date is entered.
		BigDecimal depr = BigDecimal.ZERO;
		BigDecimal bfDepr = BigDecimal.ZERO;

		// 経過日数・月日数
		BigDecimal baseDay = BigDecimal.ONE;
		BigDecimal monthDay = BigDecimal.ONE;

		// 除却日が入っていなければ0を返す
		if (!Util.isNullOrEmpty(dialog.dtRemoveDate.getValue())) {

			Date tgtDate = dialog.dtRemoveDate.getValue();

			// The fiscal month and year come from the removal date, not from faControll.
			int tukido = getCompany().getFiscalPeriod().getFiscalMonth(tgtDate);
			int nendo = getCompany().getFiscalPeriod().getFiscalYear(tgtDate);

			boolean blnChk = false;
			if (tukido != getCompany().getFiscalPeriod().getFiscalMonth(dialog.dtRemoveDate.getValue())) {
				// 月度が一致しない場合は計算しない
				blnChk = true;
			}

			// 当月度の日数
			baseDay = DecimalUtil.toBigDecimal(DateUtil.getDayCountFC(DateUtil.getFirstDate(tgtDate), tgtDate));
			// baseDay counts from the first day of the removal date's month to the date, and
			// monthDay to that month's last day, both with DateUtil.getDayCountFC.
			monthDay = DecimalUtil.toBigDecimal(DateUtil.getDayCountFC(DateUtil.getFirstDate(tgtDate), DateUtil
				.getLastDate(tgtDate)));

			FaBook currFA = fa.getFaBookByBookNo(bookNo);

			// 当月度
			if (type == 1) {
				// 各月
				for (FaDeprDtl dtl : currFA.getDeprList()) {
					if (blnChk) {
						break;
					}
					// 当期データのみ
					if (nendo == dtl.getNENDO()) {
						for (int ii = 1; ii <= 12; ii++) {
							// 当月度の償却額
							if (ii == tukido) {
								// The month's theoretical amount from every detail row of that
								// fiscal year is added, so several rows for the same year are
								// summed.
								bfDepr = bfDepr.add(dtl.getRironCostAt(tukido));
							}
						}
					}
				}
			} else if (type == 2) {
				for (FaAssyukuDtl dtl : currFA.getAssyukuList()) {
					if (blnChk) {
						break;
					}
					// 当期データのみ
					if (nendo == dtl.getNENDO()) {
						for (int ii = 1; ii <= 12; ii++) {
							// 当月度の償却額
							if (ii == tukido) {
								bfDepr = bfDepr.add(dtl.getRironCostAt(tukido));
							}
						}
					}
				}
			}

			// The ratio is kept to 10 places, rounded half up. With counts of 10 and 30 it is
			// 0.3333333333, so a monthly 30000 gives 9999.999999. At 0 decimals that becomes 10000
			// with round or ceiling, and 9999 with truncate.
			BigDecimal cntDay = DecimalUtil.toBigDecimal(baseDay).divide(DecimalUtil.toBigDecimal(monthDay), 10,
				BigDecimal.ROUND_HALF_UP);

			// 当月度償却額 × 経過日数 ÷ 月日数
			depr = getCalculated(bfDepr.multiply(cntDay), getCompany().getAccountConfig().getKeyCurrency()
				.getDecimalPoint(), faConfig.getFractionMethod());

		}
		// The result is zero without a date; otherwise it is whatever getCalculated returns.
		return depr;
	}

	/**
	 * 小数点以下計算処理
	 * 
	 * @param value
	 * @param decimalPoint 小数点
	 * @param fractionMethod 端数処理
	 * @return 計算結果
	 */
	public static BigDecimal getCalculated(BigDecimal value, int decimalPoint, FractionMethod fractionMethod) {

		// Rounds to decimalPoint places using the configured fraction method.
		if (FractionMethod.ceiling == fractionMethod) {
			// 切り上げ
			return DecimalUtil.ceilingNum(value, decimalPoint);
		} else if (FractionMethod.round == fractionMethod) {
			// 四捨五入
			return DecimalUtil.roundNum(value, decimalPoint);
		} else if (FractionMethod.truncate == fractionMethod) {
			// 切捨て
			return DecimalUtil.truncateNum(value, decimalPoint);
		}

		// Any fraction method other than the three handled yields null.
		return null;
	}

	/**
	 * 機能通貨の当月度償却額を日割りで再設定する
	 * 
	 * @param book 資産帳簿
	 * @param type 償却区分(1:通常償却、2:圧縮)
	 */
	protected void getFncDeprAmount(FaBook book, int type) {

		// Does nothing when no removal date is entered.
		BigDecimal depr = BigDecimal.ZERO;
		BigDecimal bfDepr = BigDecimal.ZERO;

		// 経過日数・月日数
		BigDecimal baseDay = BigDecimal.ONE;
		BigDecimal monthDay = BigDecimal.ONE;

		// 除却日が入っていなければ何もしない
		if (!Util.isNullOrEmpty(dialog.dtRemoveDate.getValue())) {

			Date tgtDate = dialog.dtRemoveDate.getValue();

			// As in getDeprAmount, the month and year come from the removal date.
			int tukido = getCompany().getFiscalPeriod().getFiscalMonth(tgtDate);
			int nendo = getCompany().getFiscalPeriod().getFiscalYear(tgtDate);

			boolean blnChk = false;
			if (tukido != getCompany().getFiscalPeriod().getFiscalMonth(dialog.dtRemoveDate.getValue())) {
				// 月度が一致しない場合は計算しない
				blnChk = true;
			}

			// 当月度の日数
			baseDay = DecimalUtil.toBigDecimal(DateUtil.getDayCountFC(DateUtil.getFirstDate(tgtDate), tgtDate));
			monthDay = DecimalUtil.toBigDecimal(DateUtil.getDayCountFC(DateUtil.getFirstDate(tgtDate), DateUtil
				.getLastDate(tgtDate)));

			// 当月度
			if (type == 1) {
				// 各月
				for (FaDeprDtl dtl : book.getFuncDeprList()) {
					if (blnChk) {
						break;
					}
					// 当期データのみ
					if (nendo == dtl.getNENDO()) {
						for (int ii = 1; ii <= 12; ii++) {
							// 当月度の償却額
							if (ii == tukido) {
								// Unlike getDeprAmount, this uses the functional currency's
								// decimals and writes the prorated amount back into the same
								// month, replacing the full-month figure in every matching
								// depreciation row.
								bfDepr = dtl.getRironCostAt(tukido);
								BigDecimal cntDay = DecimalUtil.toBigDecimal(baseDay).divide(
									DecimalUtil.toBigDecimal(monthDay), 10, BigDecimal.ROUND_HALF_UP);
								depr = getCalculated(bfDepr.multiply(cntDay), getCompany().getAccountConfig()
									.getFunctionalCurrency().getDecimalPoint(), faConfig.getFractionMethod());
								dtl.setRironCostAt(ii, depr);
							}
						}
					}
				}
			} else if (type == 2) {
				for (FaAssyukuDtl dtl : book.getFuncAssyukuList()) {
					if (blnChk) {
						break;
					}
					// 当期データのみ
					if (nendo == dtl.getNENDO()) {
						for (int ii = 1; ii <= 12; ii++) {
							if (ii == tukido) {
								// 当月度の償却額
								bfDepr = dtl.getRironCostAt(tukido);
								BigDecimal cntDay = DecimalUtil.toBigDecimal(baseDay).divide(
									DecimalUtil.toBigDecimal(monthDay), 10, BigDecimal.ROUND_HALF_UP);

								// 当月度償却額 × 経過日数 ÷ 月日数
								depr = getCalculated(bfDepr.multiply(cntDay), getCompany().getAccountConfig()
									.getFunctionalCurrency().getDecimalPoint(), faConfig.getFractionMethod());
								// For the compressed list, blnChk ends the loop after the first
								// matching row, so only that row is overwritten.
								blnChk = true;
								dtl.setRironCostAt(ii, depr);
							}
						}
					}
				}
			}
		}
	}
}
