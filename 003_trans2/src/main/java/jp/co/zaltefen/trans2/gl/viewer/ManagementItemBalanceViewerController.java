/*
 * Drives the drill-down from a management-item balance view into a general ledger view. The
 * constructor keeps the frame viewer and the balance search condition, takes the layout from the
 * viewer's controller, and registers the button handler. On a click, a ledger condition is built
 * by copying the balance condition and narrowing it to the item codes on screen and to the
 * currency and management codes of the selected table row. The ledger is then requested from a
 * manager class and shown in a new viewer, or an information message is shown when nothing comes
 * back.
 */
package jp.co.zaltefen.trans2.gl.viewer;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerFactory;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerBook;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerGetterCondition;
import jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.item.DetailItem;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.SubItem;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 勘定科目残高、管理項目Viewer
 *
 */
public class ManagementItemBalanceViewerController extends TController {

	/** viewer */
	protected TFrameViewer viewer;

	/** layout */
	protected ManagementItemBalanceViewerLayout layout;

	/** condition */
	protected ManagementItemBalanceGetterCondition manaCondition;

	/**
	 * コンストラクタ
	 * @param viewer viewer
	 * @param manaCondition 一覧取得条件
	 */
	public ManagementItemBalanceViewerController(TFrameViewer viewer, ManagementItemBalanceGetterCondition manaCondition) {
		this.viewer = viewer;
		this.manaCondition = manaCondition;
		// The cast requires the viewer's controller layout to be a
		// ManagementItemBalanceViewerLayout, otherwise construction fails with a
		// ClassCastException.
		this.layout = (ManagementItemBalanceViewerLayout) viewer.controller.getLayout();

		// Runs last so that the layout field is already set when the listener code reads it.
		init();
	}

	/**
	 * 初期処理
	 */
	protected void init() {

		addEvent();
	}

	/**
	 * イベントの追加
	 */
	protected void addEvent() {

		layout.btnDrillDown.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {

				// The wait cursor covers the whole drill-down; btnDrillDown_Click catches
				// Exception itself, so the default cursor is restored after such errors too.
				viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDrillDown_Click();
				viewer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * Drill Downボタン押下を実行する
	 */
	protected void btnDrillDown_Click() {

		try {
			GeneralLedgerGetterCondition condition = getCondition(manaCondition);
			condition.setPageRowNo(0);

			// 総勘定元帳の取得
			GeneralLedgerBook book = (GeneralLedgerBook) request(getGeneralLedgerManagerClass(), "get",
					new Object[] { condition });

			// A null or empty book ends the click with message I00022 and opens no viewer.
			if (Util.isNullOrEmpty(book)) {
				showMessage(viewer, "I00022", new Object[0]); // 対象のデータが存在しません。
				return;
			}

			// The stored title is replaced by its getWord result before the book is displayed.
			book.setTitle(getWord(book.getTitle()));

			// 総勘定元帳Viewer表示
			GeneralLedgerViewerLayout ledgerLayout = getViewerLayout();
			TViewer ledgerViewer = TViewerFactory.getViewer();
			ledgerViewer.show(book, ledgerLayout);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 総勘定元帳Managerを取得
	 * 
	 * @return Class
	 */
	protected Class getGeneralLedgerManagerClass() {
		// Protected so a subclass can supply another manager class; btnDrillDown_Click passes it
		// to request together with the method name get.
		return GeneralLedgerManager.class;
	}

	/**
	 * Viewerレイアウトを取得
	 * @return 総勘定元帳Viewerレイアウト
	 */
	protected GeneralLedgerViewerLayout getViewerLayout() {
		// A fresh layout is made for each drill-down, so each ledger viewer gets its own instance.
		return new GeneralLedgerViewerLayout();
	}

	/**
	 * 総勘定元帳の条件を取得する
	 * @param manaCondition 管理項目残高の条件
	 * @return condition
	 */
	protected GeneralLedgerGetterCondition getCondition(ManagementItemBalanceGetterCondition manaCondition) {
		GeneralLedgerGetterCondition condition = new GeneralLedgerGetterCondition();

		//	会社
		condition.setCompany(manaCondition.getCompany());

		//	日付FROM(月初日)
		condition.setDateFrom(DateUtil.getFirstDate(manaCondition.getDateFrom()));

		//	日付TO(月末日)
		condition.setDateTo(DateUtil.getLastDate(manaCondition.getDateTo()));

		//	出力条件
		condition.setOutputCondition(manaCondition.getOutputCondition());

		//	項目の階層
		condition.setItemLevel(manaCondition.getItemLevel());

		//	項目の体系
		condition.setItemOrganization(manaCondition.getItemOrganization());

		//	項目(FROM)
		condition.setItemFrom(manaCondition.getItemFrom());

		//	項目(TO)
		condition.setItemTo(manaCondition.getItemTo());

		// 取得オプション
		condition.setOptionalItems(manaCondition.getOptionalItems());

		//	管理項目(リスト)
		condition.setManagementAngleSearchConditions(manaCondition.getManagementAngleSearchConditions());

		//	処理フラグ/仮伝票取込(入力)
		condition.setEntry(manaCondition.isEntry());

		//	処理フラグ/仮伝票取込(承認済)
		condition.setApprove(manaCondition.isApprove());

		//  処理フラグ/仮伝票取込(決算仕訳)
		condition.setSettlementStage(manaCondition.getSettlementStage());

		//	取引通貨単位で計算
		condition.setByCurrency(manaCondition.isByCurrency());

		//	帳簿種類
		condition.setAccountBook(manaCondition.getAccountBook());

		//	通貨種類
		condition.setCurrencyType(manaCondition.getCurrencyType());

		// 画面の科目で絞り込む
		String itemCode = layout.itemCode.getValue();
		String subItemCode = layout.subItemCode.getValue();
		String detailItemCode = layout.detailItemCode.getValue();
		// Overwrites the item range copied above with one Item built from the screen code, so from
		// and to name the same item. The item code is set even when empty. A sub item is attached
		// only when its code is non-empty, and a detail item only when both sub and detail codes
		// are non-empty, so a detail code with an empty sub code is ignored.
		Item item = new Item();
		item.setCode(itemCode);
		condition.setItemFrom(item);
		condition.setItemTo(item);
		if(!Util.isNullOrEmpty(subItemCode)) {
			SubItem subItem = new SubItem();
			subItem.setCode(subItemCode);
			item.setSubItem(subItem);
			if(!Util.isNullOrEmpty(detailItemCode)) {
				DetailItem detailItem = new DetailItem();
				detailItem.setCode(detailItemCode);
				subItem.setDetailItem(detailItem);
			}
		}

		// 選択行の通貨、管理項目で絞り込む
		String currencyCode = (String) layout.tbl.getSelectedRowValueAt(ManagementItemBalanceViewerLayout.SC.currencyCode);
		// The currency filter is added only when the selected row carries a currency code;
		// otherwise the condition's currency is left untouched.
		if(!Util.isNullOrEmpty(currencyCode)) {
			Currency currecy = new Currency();
			currecy.setCode(currencyCode);
			condition.setCurrency(currecy);
		}

		// When the list is non-empty it must hold at least three entries, because indexes 0, 1 and
		// 2 are read; with fewer, get throws IndexOutOfBoundsException, which reaches errorHandler
		// in btnDrillDown_Click. Each entry gets the same selected-row code as both from and to,
		// narrowing it to that single code.
		if (condition.getManagementAngleSearchConditions() != null
				&& !condition.getManagementAngleSearchConditions().isEmpty()) {
			ManagementAngleSearchCondition masc = condition
					.getManagementAngleSearchConditions().get(0);
			masc.setCodeFrom((String) layout.tbl.getSelectedRowValueAt(ManagementItemBalanceViewerLayout.SC.managementAngle1Code));
			masc.setCodeTo((String) layout.tbl.getSelectedRowValueAt(ManagementItemBalanceViewerLayout.SC.managementAngle1Code));
			masc = condition.getManagementAngleSearchConditions().get(1);
			masc.setCodeFrom((String) layout.tbl.getSelectedRowValueAt(ManagementItemBalanceViewerLayout.SC.managementAngle2Code));
			masc.setCodeTo((String) layout.tbl.getSelectedRowValueAt(ManagementItemBalanceViewerLayout.SC.managementAngle2Code));
			masc = condition.getManagementAngleSearchConditions().get(2);
			masc.setCodeFrom((String) layout.tbl.getSelectedRowValueAt(ManagementItemBalanceViewerLayout.SC.managementAngle3Code));
			masc.setCodeTo((String) layout.tbl.getSelectedRowValueAt(ManagementItemBalanceViewerLayout.SC.managementAngle3Code));
		}

		return condition;
	}
}
