/*
 * Panel holding one management-angle combo and a stack of reference range units in one spot; the
 * controller shows only the unit at the combo's selected index. The constructor sets the border
 * flag, makes the combo and an empty unit list, lays out the combo and then builds the controller.
 * The controller fills both lists and wires the selection event. Queries for the angle, the search
 * condition and the visible unit are passed to the controller.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TModelUIUtil;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;

/**
 * 管理線選択コントロール
 */
public class TLoanManagementSelectUnit extends TPanel {

	/** 管理線選択コンボボックス */
	public TComboBox cbo;

	/** 参照ユニット */
	public List<TReferenceRangeUnit> ctrlReferenceRangeUnits;

	/** コントローラ */
	protected TLoanManagementSelectUnitController controller;

	/** ユニット毎のborder */
	protected boolean border = false;

	/**
	 * コンストラクタ
	 */
	public TLoanManagementSelectUnit() {
		this(false);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param border 境界
	 */
	public TLoanManagementSelectUnit(boolean border) {
		// Set before layout because allocateComponents and the controller's unit placement both
		// read it.
		this.border = border;
		initComponents();
		allocateComponents();
		// Created last because the controller adds items to cbo and units to
		// ctrlReferenceRangeUnits, and it places the units according to the border flag.
		createController();
	}

	/**
	 * コントローラの初期化
	 */
	protected void createController() {
		controller = new TLoanManagementSelectUnitController(this);
	}

	/**
	 * コントロールを初期化します。
	 */
	public void initComponents() {
		cbo = new TComboBox();
		// Left empty here; the controller fills it in the same order as the combo items.
		ctrlReferenceRangeUnits = new ArrayList<TReferenceRangeUnit>();
	}

	/**
	 * コントロールの配置
	 */
	public void allocateComponents() {
		setLayout(null);
		setSize(330, 80);

		cbo.setLocation(0, 0);
		cbo.setSize(100, 20);

		add(cbo);

		// With a border, the panel grows to 365 by 115 and the combo moves to 15, 20 inside the
		// titled frame. The controller likewise places reference units at 15, 40 instead of 0, 20.
		if (border) {
			setBorder(TBorderFactory.createTitledBorder(TModelUIUtil.getWord("C10834")));
			setSize(365, 115);
			cbo.setLocation(15, 20);
		}
	}

	/**
	 * タブコントロールNoを設定する
	 * 
	 * @param tabControlNo
	 */
	public void setTabControlNo(int tabControlNo) {
		cbo.setTabControlNo(tabControlNo);
		// Reaches every reference unit, hidden ones included, so all of them share the number.
		for (TReferenceRangeUnit unit : ctrlReferenceRangeUnits) {
			unit.setTabControlNo(tabControlNo);
		}
	}

	/**
	 * 管理線を取得
	 * 
	 * @return 管理線
	 */
	public LoanManagementAngle getManagementAngle() {
		return controller.getManagementAngle();
	}

	/**
	 * LoanManagementAngleSearchConditionクラスを取得
	 * 
	 * @return LoanManagementAngleSearchConditionクラス
	 */
	public LoanManagementAngleSearchCondition getManagementAngleSearchCondition() {
		return controller.getManagementAngleSearchCondition();
	}

	/**
	 * 管理線を判別し、対応するReferenceRangeUnitを取得
	 * 
	 * @return ReferenceRangeUnitクラス
	 */
	public TReferenceRangeUnit getReferenceRangeUnit() {
		return controller.getReferenceRangeUnit();
	}

	/**
	 * 開始コードと終了コードを調べる。
	 * 
	 * @return true:開始コードが終了コードより小さい
	 */
	public boolean isSmallerFrom() {
		// Compares the From and To codes of the unit that matches the current selection and passes
		// the result of Util.isSmallerThen through unchanged.
		return Util.isSmallerThen(getReferenceRangeUnit().getReferenceRange().getCodeFrom(), getReferenceRangeUnit()
			.getReferenceRange().getCodeTo());
	}

	/**
	 * @return border
	 */
	public boolean isBorder() {
		return border;
	}

	/**
	 * @param border 設定する border
	 */
	public void setBorder(boolean border) {
		// Changes only the flag; the layout done in the constructor is not redone.
		this.border = border;
	}

	/**
	 * 契約区分を設定する
	 * 
	 * @param contractType
	 */
	public void setContractType(ContractType contractType) {
		controller.setContractType(contractType);
	}
}
