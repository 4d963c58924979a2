/*
 * Lays out the search screen for employee expense settlements and exposes its controls as public
 * fields for the controller to read and wire. initComponents creates every control.
 * allocateComponents places the three buttons in a row in the header and stacks the conditions
 * down the body at hand-set coordinates, and setTabIndex fixes the keyboard focus order.
 * DETAIL_SORT supplies the two output-order choices shown as radio buttons, each mapped to a word
 * ID for its label. The fields are null until initComponents runs, and the layout and tab methods
 * dereference them, so it has to be called first.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans2.common.gui.TEnumRadio;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioTitlePanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TEmployeeReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateSelector;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentMethodReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 精算待従業員立替一覧の画面クラス
 */
public class AP5030EmployeeExpenseSettlePanel extends TMainPanel {

	/** 検索 */
	public TImageButton btnSearch;

	/** ﾌﾟﾚﾋﾞｭｰ */
	public TImageButton btnPreview;

	/** Excel */
	public TImageButton btnExcel;

	/** 支払日 */
	public TSlipDateRange ctrlPaymentDay;

	/** 部門 */
	public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

	/** 従業員 */
	public TEmployeeReference ctrlEmplComp;

	/** 支払条件 */
	public TPaymentMethodReference ctrlPaymentMethod;

	/** 支払状況パネル */
	public TTitlePanel pnlPaymentStatus;

	/** 未処理 */
	public TCheckBox chkNotProcessing;

	/** 支払処理済（Excel作成済） */
	public TCheckBox chkPaymentSettle;

	/** 支払済 */
	public TCheckBox chkPaid;

	/** 伝票状態 */
	public TSlipStateSelector ctrlSlipStateSelector;

	/** 出力順*/
	public TEnumRadioTitlePanel<DETAIL_SORT> ctrlSortSelector;

	/**
	 * 出力順
	 */
	public enum DETAIL_SORT implements TEnumRadio {

		/** 従業員コード */
		EmpCode,

		/** 支払日 */
		SihaDate;

		/**
		 * @see jp.co.zaltefen.trans2.common.gui.TEnumRadio#getName()
		 */
		@Override
		public String getName() {
			// Delegates to the overload that takes a constant, so the label IDs live in one
			// switch.
			return getName(this);
		}

		/**
		 * 出力順の名称IDを返す
		 * 
		 * @param one 出力順
		 * @return 名称ID
		 */
		public String getName(DETAIL_SORT one) {
			// Each constant maps to the word ID of its label; the caller receives the ID, not the
			// display text.
			switch (one) {
				case EmpCode:
					return "C00246"; // 従業員コード
				case SihaDate:
					return "C01098"; // 支払日
				default:
					return "";
			}
		}
	}

	/**
	 * ｺﾝﾎﾟｰﾈﾝﾄの初期化
	 */
	@Override
	public void initComponents() {
		btnSearch = new TImageButton(IconType.SEARCH);
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		ctrlPaymentDay = new TSlipDateRange(3);
		ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();
		ctrlEmplComp = new TEmployeeReference();
		ctrlPaymentMethod = new TPaymentMethodReference();
		pnlPaymentStatus = new TTitlePanel();
		chkNotProcessing = new TCheckBox();
		chkPaymentSettle = new TCheckBox();
		chkPaid = new TCheckBox();
		ctrlSlipStateSelector = new TSlipStateSelector();
		ctrlSortSelector = new TEnumRadioTitlePanel<DETAIL_SORT>(1, 0, 5);
	}

	/**
	 * コンポーネントの割り当てを行う
	 */
	@Override
	public void allocateComponents() {

		// ヘッダー
		int x = 30;

		// 検索ボタン
		btnSearch.setLangMessageID("C00155"); // 検索
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);
		// x advances by this button's width plus a gap of 5, so the next button starts just to the
		// right of this one.
		x += btnSearch.getWidth() + 5;

		// ﾌﾟﾚﾋﾞｭｰ
		btnPreview.setLangMessageID("C10019"); // ﾌﾟﾚﾋﾞｭｰ
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);
		x += btnPreview.getWidth() + 5;

		// Excel出力
		btnExcel.setLangMessageID("C01545"); // Excel作成
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 120);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// ﾒｲﾝ
		pnlBody.setLayout(null);

		// X座標
		x = 30;

		// Y座標
		int y = 15;

		// 支払日
		ctrlPaymentDay.dateFrom.setLangMessageID("C01098"); // 支払日
		ctrlPaymentDay.setLocation(5, y);
		pnlBody.add(ctrlPaymentDay);
		// x goes from 30 to 35, the same left edge as the fixed 35 used below for the status panel
		// and the slip-state selector. The payment-day range itself sits further left, at 5.
		x += 5;
		// After each control, y moves down by that control's height plus 5, so the conditions
		// stack top to bottom with a fixed gap.
		y += ctrlPaymentDay.getHeight() + 5;

		// 部門出力条件
		ctrlDepartmentOrganizationUnit.setLocation(x, y);
		pnlBody.add(ctrlDepartmentOrganizationUnit);
		y += ctrlDepartmentOrganizationUnit.getHeight() + 5;

		// 従業員
		ctrlEmplComp.setLocation(x, y);
		pnlBody.add(ctrlEmplComp);
		y += ctrlEmplComp.getHeight() + 5;

		// 支払条件
		ctrlPaymentMethod.setLocation(x, y);
		pnlBody.add(ctrlPaymentMethod);
		y += ctrlPaymentMethod.getHeight() + 5;

		// 精算状態"支払状況"
		pnlPaymentStatus.setLangMessageID("C10214"); // 支払状況
		pnlPaymentStatus.setSize(320, 50);
		pnlPaymentStatus.setLocation(35, y);
		pnlBody.add(pnlPaymentStatus);
		{
			// 未処理
			chkNotProcessing.setSize(100, 20);
			chkNotProcessing.setLangMessageID("C01749"); // 未処理
			// These coordinates are relative to pnlPaymentStatus, not pnlBody; the three boxes
			// start at 20 and sit 100 apart.
			chkNotProcessing.setLocation(20, 5);
			pnlPaymentStatus.add(chkNotProcessing);

			// 支払処理済(Excel作成済) ○精算
			chkPaymentSettle.setSize(100, 20);
			chkPaymentSettle.setLangMessageID("C10228"); // 支払処理済
			chkPaymentSettle.setLocation(120, 5);
			pnlPaymentStatus.add(chkPaymentSettle);

			// 支払済 　○清算
			chkPaid.setSize(100, 20);
			chkPaid.setLangMessageID("C02472"); // 支払済
			chkPaid.setLocation(220, 5);
			pnlPaymentStatus.add(chkPaid);
		}
		// y moves past the status panel only here, because its checkboxes are placed in the
		// panel's own coordinates.
		y += pnlPaymentStatus.getHeight() + 5;

		// 伝票状態
		ctrlSlipStateSelector.setLangMessageID("C01069"); // 伝票状態
		ctrlSlipStateSelector.setLocation(35, y);
		// y is not advanced after this control, because the sort selector goes beside it rather
		// than below it.
		pnlBody.add(ctrlSlipStateSelector);

		// 出力順
		ctrlSortSelector.setLangMessageID("C10016"); //  出力順
		ctrlSortSelector.addRadioButton(DETAIL_SORT.EmpCode, 90);
		ctrlSortSelector.addRadioButton(DETAIL_SORT.SihaDate, 90);
		ctrlSortSelector.setSize(120, 75);
		// Placed 5 to the right of the slip-state selector and level with its top. Changing that
		// selector's position or size above therefore shifts this panel too.
		ctrlSortSelector.setLocation(ctrlSlipStateSelector.getX() + ctrlSlipStateSelector.getWidth() + 5, ctrlSlipStateSelector
			.getY());
		pnlBody.add(ctrlSortSelector);
	}

	/**
	 * TABキーフォーカスの遷移順の設定
	 */
	@Override
	public void setTabIndex() {

		// Focus runs top to bottom through the conditions, then to the search and preview buttons.
		// The counter hands out consecutive numbers from 0, so adding a control only means putting
		// its call in the wanted place.
		int i = 0;
		ctrlPaymentDay.setTabControlNo(i++);
		ctrlDepartmentOrganizationUnit.setTabControlNo(i++);
		ctrlEmplComp.setTabControlNo(i++);
		ctrlPaymentMethod.setTabControlNo(i++);
		chkNotProcessing.setTabControlNo(i++);
		chkPaymentSettle.setTabControlNo(i++);
		chkPaid.setTabControlNo(i++);
		ctrlSlipStateSelector.setTabControlNo(i++);
		ctrlSortSelector.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
	}
}
