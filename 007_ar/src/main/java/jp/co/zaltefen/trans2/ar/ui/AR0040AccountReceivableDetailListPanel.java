/*
 * Lays out the receivables detail-list screen: a pair of ledger-type radios, the slip date,
 * department, customer and item selectors, a pair of sort-order radios, a slip-state selector, and
 * Search, Preview and Excel buttons in the header. initComponents creates every field and must run
 * before allocateComponents and setTabIndex, which dereference those fields. Components are placed
 * with absolute coordinates, and each row's position is computed from the bounds of the row before
 * it.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TItemReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 売掛明細一覧画面
 */
public class AR0040AccountReceivableDetailListPanel extends TMainPanel {

	/** 検索ボタン */
	public TImageButton btnSearch;
	/** プレビューボタン */
	public TImageButton btnPreview;
	/** EXCELボタン */
	public TImageButton btnExcel;

	/** 台帳区分タイトルパネル */
	public TTitlePanel pnlLedgerType;
	/** 残高明細ラジオボタン */
	public TRadioButton rdoBalanceDetail;
	/** 入金遅延状況ラジオボタン */
	public TRadioButton rdoCashInDelay;

	/** 伝票日付コントローラ */
	public TSlipDate dtSlipDate;

	/** 部門コントローラ */
	public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

	/** 顧客コントローラ */
	public TCustomerReference ctrlCustomerReference;

	/** 品目コントローラ */
	public TItemReference ctrlItemReference;

	/** 並び順パネル */
	public TTitlePanel pnlSort;
	/** 取引先ラジオボタン */
	public TRadioButton rdoCustomer;
	/** 品目ラジオボタン */
	public TRadioButton rdoItem;

	/** 伝票状況選択コントローラ */
	public TSlipStateSelector ctrlSlipStateSelector;

	/**
	 * 各コンポーネント初期化
	 */
	public void initComponents() {

		// コンポーネントを作成
		btnSearch = new TImageButton(IconType.SEARCH);

		// F7 is bound to this button in allocateComponents.
		btnPreview = new TImageButton(IconType.PREVIEW);

		btnExcel = new TImageButton(IconType.EXCEL);

		pnlLedgerType = new TTitlePanel();

		rdoBalanceDetail = new TRadioButton();

		rdoCashInDelay = new TRadioButton();

		// The group makes the two ledger-type radios mutually exclusive; the buttons themselves
		// are still added to pnlLedgerType separately.
		ButtonGroup bgLedgerType = new ButtonGroup();
		bgLedgerType.add(rdoBalanceDetail);
		bgLedgerType.add(rdoCashInDelay);

		dtSlipDate = new TSlipDate();

		ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();

		ctrlCustomerReference = new TCustomerReference();

		ctrlItemReference = new TItemReference();

		pnlSort = new TTitlePanel();

		rdoCustomer = new TRadioButton();

		rdoItem = new TRadioButton();

		// The same exclusivity applies to the customer and item sort radios.
		ButtonGroup bgSort = new ButtonGroup();
		bgSort.add(rdoCustomer);
		bgSort.add(rdoItem);

		ctrlSlipStateSelector = new TSlipStateSelector();
	}

	/**
	 * 各コンポーネント配置
	 */
	public void allocateComponents() {

		// x moves left to right across the header and is reused later as the body column.
		int x = 30; // 左端

		// 検索ボタン
		{
			btnSearch.setLangMessageID("C00155"); // 検索
			btnSearch.setShortcutKey(KeyEvent.VK_F1);
			btnSearch.setSize(25, 110);
			btnSearch.setLocation(x, 10);
			pnlHeader.add(btnSearch);
		}
		// The next header button starts 5 pixels to the right of the previous button's right edge.
		x += btnSearch.getWidth() + 5;

		// プレビューボタン
		{
			btnPreview.setLangMessageID("C10019"); // プレビュー
			btnPreview.setShortcutKey(KeyEvent.VK_F7);
			btnPreview.setSize(25, 130);
			btnPreview.setLocation(x, 10);
			pnlHeader.add(btnPreview);
		}
		x += btnPreview.getWidth() + 5;

		// EXCELボタン
		{
			btnExcel.setLangMessageID("C01545"); // EXCEL
			btnExcel.setShortcutKey(KeyEvent.VK_F9);
			btnExcel.setSize(25, 130);
			btnExcel.setLocation(x, 10);
			pnlHeader.add(btnExcel);
		}

		// レイアウトにAbsoluteを採用
		pnlBody.setLayout(null);

		// Body placement restarts at column 40, row 10, independent of the header.
		x = 40;

		int y = 10;

		// 台帳区分
		{
			pnlLedgerType.setLangMessageID("C01160");
			pnlLedgerType.setSize(150, 75);
			pnlLedgerType.setLocation(x, y);
			pnlBody.add(pnlLedgerType);

			// 残高明細
			rdoBalanceDetail.setLangMessageID("C10129");
			// Radio coordinates are relative to their title panel, not to pnlBody.
			rdoBalanceDetail.setLocation(15, 5);
			rdoBalanceDetail.setSize(130, 20);
			pnlLedgerType.add(rdoBalanceDetail);

			// 入金遅延状況
			rdoCashInDelay.setLangMessageID("C10105");
			rdoCashInDelay.setLocation(15, 30);
			rdoCashInDelay.setSize(130, 20);
			pnlLedgerType.add(rdoCashInDelay);
		}
		// With the panel at y 10 and height 75, the slip date row starts at 10 + 75 + 10 = 95.
		y = pnlLedgerType.getY() + pnlLedgerType.getHeight() + 10;

		// 伝票日付
		{
			dtSlipDate.setLabelSize(75);
			dtSlipDate.setLangMessageID("C10255");
			// The date control sits 5 pixels left of the column, at x 35.
			dtSlipDate.setLocation(x - 5, y);
			pnlBody.add(dtSlipDate);
		}
		y = dtSlipDate.getY() + dtSlipDate.getHeight() + 10;

		// 部門コントローラ
		{
			ctrlDepartmentOrganizationUnit.setLocation(x, y);
			pnlBody.add(ctrlDepartmentOrganizationUnit);
		}
		// Each selector row starts 10 pixels below the bottom of the row above.
		y = ctrlDepartmentOrganizationUnit.getY() + ctrlDepartmentOrganizationUnit.getHeight() + 10;

		// 顧客コントローラ
		{
			ctrlCustomerReference.setLocation(x, y);
			pnlBody.add(ctrlCustomerReference);
		}
		y = ctrlCustomerReference.getY() + ctrlCustomerReference.getHeight() + 10;

		// 品目コントローラ
		{
			ctrlItemReference.setLocation(x, y);
			pnlBody.add(ctrlItemReference);
		}
		y = ctrlItemReference.getY() + ctrlItemReference.getHeight() + 10;

		// 並び順
		{
			pnlSort.setLangMessageID("C10016");
			pnlSort.setSize(140, 75);
			pnlSort.setLocation(x, y);
			pnlBody.add(pnlSort);

			// 顧客ラジオボタン
			{
				rdoCustomer.setLangMessageID("C00408");
				rdoCustomer.setLocation(15, 5);
				rdoCustomer.setSize(80, 20);
				pnlSort.add(rdoCustomer);
			}

			// 品目ラジオボタン
			{
				rdoItem.setLangMessageID("");
				rdoItem.setLocation(15, 30);
				rdoItem.setSize(80, 20);
				pnlSort.add(rdoItem);
			}
		}
		// With the sort panel at x 40 and width 140, the slip state selector goes to x 40 + 140 +
		// 10 = 190.
		x = pnlSort.getX() + pnlSort.getWidth() + 10;

		// 伝票状況選択コントローラ
		{
			// y is not advanced after the sort panel, so the selector sits beside the sort panel
			// at the same top.
			ctrlSlipStateSelector.setLocation(x, y);
			pnlBody.add(ctrlSlipStateSelector);
		}
	}

	/**
	 * タブオーダーを設定します。
	 */
	public void setTabIndex() {
		// Tab numbers run from 1 to 12 in the order assigned: ledger radios, date, department,
		// customer, item, sort radios, state selector, then the three buttons.
		int i = 1;

		rdoBalanceDetail.setTabControlNo(i++);
		rdoCashInDelay.setTabControlNo(i++);

		dtSlipDate.setTabControlNo(i++);

		ctrlDepartmentOrganizationUnit.setTabControlNo(i++);

		ctrlCustomerReference.setTabControlNo(i++);

		ctrlItemReference.setTabControlNo(i++);

		rdoCustomer.setTabControlNo(i++);
		rdoItem.setTabControlNo(i++);

		ctrlSlipStateSelector.setTabControlNo(i++);

		// The header buttons come last in tab order, as 10 to 12, even though they are at the top
		// of the screen.
		btnSearch.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
