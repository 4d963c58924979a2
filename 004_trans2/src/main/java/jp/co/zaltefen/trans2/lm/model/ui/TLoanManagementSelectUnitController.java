/*
 * Drives one management-angle unit. It loads the company's loan control record and fills the combo
 * with the angles the company allows. It then builds a reference range unit for each combo entry
 * in the same order and shows only the unit at the selected index. init runs these steps once, in
 * order, from the constructor. Later, setContractType relabels the combo for another contract type
 * without firing its listeners and passes that contract type to the purpose unit's search
 * conditions. getManagementAngleSearchCondition turns the current selection into a search
 * condition.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TManagement1ReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TManagement2ReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TManagement3ReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TManagement4ReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TManagement5ReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TManagement6ReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TNoneReferenceRangeUnit;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.config.LmInfoManager;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 管理線選択コントロールのコントローラ
 */
public class TLoanManagementSelectUnitController extends TController {

	/** 管理線選択コントロール */
	protected TLoanManagementSelectUnit field;

	/** LmControl Class */
	protected LM_CTL_MST lmCtl;

	/** 会社 */
	protected Company company;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl
	 */
	public TLoanManagementSelectUnitController(TLoanManagementSelectUnit ctrl) {
		field = ctrl;
		init();
	}

	/**
	 * 初期化
	 */
	protected void init() {
		try {
			// Loaded first because initComboBox and initReferenceRangeUnits both read lmCtl's
			// flags.
			getLmControl(getCompany().getCode());

			// Builds the combo and the units with the loan contract type as the default.
			setModel(getCompany());

			// The listener is attached only after the combo is filled, so filling it triggers no
			// visibility handling.
			addEvent();

			// Called directly so that the unit for the initial selection is shown without waiting
			// for an event.
			cbo_itemStateChanged();

		} catch (TException e) {
			// Any TException from these steps goes to errorHandler, and the unit stays as far as
			// setup got.
			errorHandler(e);
		}
	}

	/**
	 * LM制御情報を取得
	 * 
	 * @param companyCode
	 * @throws TException 
	 */
	protected void getLmControl(String companyCode) throws TException {
		// Fetched by company code through LmInfoManager's get and kept for setting up the combo
		// and the units.
		lmCtl = (LM_CTL_MST) request(LmInfoManager.class, "get", new Object[] { companyCode });

	}

	/**
	 * モデルを設定
	 * 
	 * @param company
	 */
	protected void setModel(Company company) {
		setModel(company, ContractType.LOAN);
	}

	/**
	 * モデルを設定
	 * 
	 * @param company
	 * @param contractType
	 */
	protected void setModel(Company company, ContractType contractType) {

		// Stored first because both init methods read the company's account config.
		this.company = company;

		initComboBox(contractType);

		initReferenceRangeUnits();
	}

	/**
	 * 管理線選択コンボボックスの初期化
	 * 
	 * @param contractType
	 */
	protected void initComboBox(ContractType contractType) {
		AccountConfig ac = company.getAccountConfig();

		// The item order here must match the unit order in initReferenceRangeUnits, because the
		// selected index picks the unit; each item's value is its LoanManagementAngle.
		field.cbo.addTextValueItem(LoanManagementAngle.NONE, getWord("C01748"));
		field.cbo.addTextValueItem(LoanManagementAngle.CUSTOMER,
			getWord(getWord(contractType.getCaption()) + getWord("CLM0066")));
		field.cbo.addTextValueItem(LoanManagementAngle.SEGMENT, getWord("C00478"));
		field.cbo.addTextValueItem(LoanManagementAngle.PURPOSE, getWord("C00533"));
		field.cbo.addTextValueItem(LoanManagementAngle.BANKACCOUNT, getWord("C00857"));
		field.cbo.addTextValueItem(LoanManagementAngle.DEPARTMENT, getWord("C00863"));
		// Each management item appears only when the account config uses it and the loan control
		// flag allows it; the same pair of tests guards the matching unit.
		if (ac.isUseManagement1() && lmCtl.isLM_KNR_KBN_1()) {
			field.cbo.addTextValueItem(LoanManagementAngle.MANAGEMENT1, ac.getManagement1Name());
		}
		if (ac.isUseManagement2() && lmCtl.isLM_KNR_KBN_2()) {
			field.cbo.addTextValueItem(LoanManagementAngle.MANAGEMENT2, ac.getManagement2Name());
		}
		if (ac.isUseManagement3() && lmCtl.isLM_KNR_KBN_3()) {
			field.cbo.addTextValueItem(LoanManagementAngle.MANAGEMENT3, ac.getManagement3Name());
		}
		if (ac.isUseManagement4() && lmCtl.isLM_KNR_KBN_4()) {
			field.cbo.addTextValueItem(LoanManagementAngle.MANAGEMENT4, ac.getManagement4Name());
		}
		if (ac.isUseManagement5() && lmCtl.isLM_KNR_KBN_5()) {
			field.cbo.addTextValueItem(LoanManagementAngle.MANAGEMENT5, ac.getManagement5Name());
		}
		if (ac.isUseManagement6() && lmCtl.isLM_KNR_KBN_6()) {
			field.cbo.addTextValueItem(LoanManagementAngle.MANAGEMENT6, ac.getManagement6Name());
		}
		// Always added last, after any management items, so its index shifts with how many of them
		// were added. With only management 1 and 2 enabled, it sits at index 8.
		field.cbo.addTextValueItem(LoanManagementAngle.INTEREST_DEPARTMENT, getWord("CLM0393"));
	}

	/**
	 * コントロールの初期化
	 */
	protected void initReferenceRangeUnits() {
		AccountConfig ac = company.getAccountConfig();

		// Adds one unit per combo item in the same order, so the NONE unit pairs with index 0, the
		// customer unit with index 1, and so on.
		field.ctrlReferenceRangeUnits.add(new TNoneReferenceRangeUnit());
		field.ctrlReferenceRangeUnits.add(new TCustomerReferenceRangeUnit());
		field.ctrlReferenceRangeUnits.add(new TSegmentReferenceRangeUnit());
		field.ctrlReferenceRangeUnits.add(new TPurposeReferenceRangeUnit());
		field.ctrlReferenceRangeUnits.add(new TBankAccountReferenceRangeUnit());
		field.ctrlReferenceRangeUnits.add(new TDepartmentReferenceRangeUnit());
		if (ac.isUseManagement1() && lmCtl.isLM_KNR_KBN_1()) {
			field.ctrlReferenceRangeUnits.add(new TManagement1ReferenceRangeUnit());
		}
		if (ac.isUseManagement2() && lmCtl.isLM_KNR_KBN_2()) {
			field.ctrlReferenceRangeUnits.add(new TManagement2ReferenceRangeUnit());
		}
		if (ac.isUseManagement3() && lmCtl.isLM_KNR_KBN_3()) {
			field.ctrlReferenceRangeUnits.add(new TManagement3ReferenceRangeUnit());
		}
		if (ac.isUseManagement4() && lmCtl.isLM_KNR_KBN_4()) {
			field.ctrlReferenceRangeUnits.add(new TManagement4ReferenceRangeUnit());
		}
		if (ac.isUseManagement5() && lmCtl.isLM_KNR_KBN_5()) {
			field.ctrlReferenceRangeUnits.add(new TManagement5ReferenceRangeUnit());
		}
		if (ac.isUseManagement6() && lmCtl.isLM_KNR_KBN_6()) {
			field.ctrlReferenceRangeUnits.add(new TManagement6ReferenceRangeUnit());
		}
		// Pairs with the INTEREST_DEPARTMENT item that ends the combo list.
		field.ctrlReferenceRangeUnits.add(new TDepartmentReferenceRangeUnit());

		// All units share one position and overlap, so visibility decides which one shows.
		for (TReferenceRangeUnit unit : field.ctrlReferenceRangeUnits) {
			// With a border, the units are offset to sit below the combo inside the frame.
			if (field.isBorder()) {
				unit.setLocation(15, 40);
			} else {
				unit.setLocation(0, 20);
			}
			field.add(unit);
		}
	}

	/**
	 * 部品のイベント初期化
	 */
	public void addEvent() {
		field.cbo.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				// Only SELECTED events run the handler, so the DESELECTED event that comes with
				// each change does not repeat it.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					cbo_itemStateChanged();
				}
			}
		});
	}

	/**
	 * 管理線選択のコンボボックスの選択が変更されたときの処理
	 */
	protected void cbo_itemStateChanged() {
		// Hides every unit and then shows the one at the selected index, which relies on the unit
		// list lining up with the combo items.
		for (TReferenceRangeUnit unit : field.ctrlReferenceRangeUnits) {
			unit.setVisible(false);
		}
		field.ctrlReferenceRangeUnits.get(field.cbo.getSelectedIndex()).setVisible(true);
	}

	/**
	 * 開始処理
	 */
	@Override
	public void start() {
		// Nothing
	}

	/**
	 * 画面を取得
	 * 
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return null;
	}

	/**
	 * 管理線を取得
	 * 
	 * @return 管理線
	 */
	public LoanManagementAngle getManagementAngle() {
		// Reads the value stored by addTextValueItem, which is always a LoanManagementAngle here.
		return (LoanManagementAngle) field.cbo.getSelectedItemValue();
	}

	/**
	 * LoanManagementAngleSearchConditionクラスを取得
	 * 
	 * @return LoanManagementAngleSearchConditionクラス
	 */
	public LoanManagementAngleSearchCondition getManagementAngleSearchCondition() {
		LoanManagementAngleSearchCondition condition = new LoanManagementAngleSearchCondition();
		condition.setManagementAngle(getManagementAngle());

		// For NONE, only the angle is set; otherwise the From and To codes and the optional code
		// list come from the unit now selected.
		if (LoanManagementAngle.NONE != condition.getManagementAngle()) {
			TReferenceRangeUnit unit = getReferenceRangeUnit();
			condition.setCodeFrom(unit.getReferenceRange().getCodeFrom());
			condition.setCodeTo(unit.getReferenceRange().getCodeTo());
			condition.setOptionalCodes(unit.getOptionalSelector().getCodeList());
		}
		return condition;
	}

	/**
	 * 管理線を判別し、対応するReferenceRangeUnitを取得
	 * 
	 * @return ReferenceRangeUnitクラス
	 */
	public TReferenceRangeUnit getReferenceRangeUnit() {
		// Uses the same index rule as cbo_itemStateChanged.
		return field.ctrlReferenceRangeUnits.get(field.cbo.getSelectedIndex());
	}

	/**
	 * 契約区分を設定する
	 * 
	 * @param contractType
	 */
	public void setContractType(ContractType contractType) {
		// 契約区分変更時の対応
		int index = field.cbo.getSelectedIndex();
		// The listeners are saved and removed so that clearing and refilling the combo runs
		// neither cbo_itemStateChanged nor any other handler while the combo is rebuilt.
		ItemListener[] iListeners = field.cbo.getItemListeners();
		// イベント解除
		for (ItemListener listener : iListeners) {
			field.cbo.removeItemListener(listener);
		}
		// Only the combo items are rebuilt and the reference units stay, because the item count
		// and order do not depend on the contract type; the saved index therefore still points at
		// the same angle.
		field.cbo.removeAllItems();
		initComboBox(contractType);

		// イベント付け直し
		for (ItemListener listener : iListeners) {
			field.cbo.addItemListener(listener);
		}
		// Runs with the listeners attached again, so any selection change here reaches them.
		field.cbo.setSelectedIndex(index);

		// 資金目的の検索条件に契約区分を設定
		for (TReferenceRangeUnit unit : field.ctrlReferenceRangeUnits) {
			// Only purpose units carry a contract type in their search conditions.
			if (!(unit instanceof TPurposeReferenceRangeUnit)) {
				continue;
			}

			// Both range fields and the optional selector get the contract type, so all three
			// search with the same contract type.
			TPurposeReferenceRangeUnit purposeUnit = (TPurposeReferenceRangeUnit) unit;

			((TPurposeReferenceRange) purposeUnit.getReferenceRange()).getFieldFrom().getSearchCondition()
				.setContractType(contractType);
			((TPurposeReferenceRange) purposeUnit.getReferenceRange()).getFieldTo().getSearchCondition()
				.setContractType(contractType);

			((TPurposeOptionalSelector) purposeUnit.getOptionalSelector()).getSearchCondition().setContractType(
				contractType);
			// Stops after the first purpose unit, so any later one would keep its old contract
			// type.
			break;
		}
	}
}
