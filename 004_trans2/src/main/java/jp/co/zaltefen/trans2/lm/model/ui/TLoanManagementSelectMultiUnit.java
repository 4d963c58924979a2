/*
 * Stacks several management-angle selection units in one titled panel and answers checks that span
 * all of them. The constructor creates the units, places them top to bottom and then builds the
 * controller. The controller reads the public unit list to build search conditions and to run the
 * order, range and duplicate checks. The tab number and the contract type are pushed to every
 * unit.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;

/**
 * 管理線選択コントロール
 */
public class TLoanManagementSelectMultiUnit extends TTitlePanel {

	/** 管理コントロールユニット*/
	public List<TLoanManagementSelectUnit> ctrlManagementSelectUnits;

	/** コントローラ */
	protected TLoanManagementSelectMultiUnitController controller;

	/** 管理コントロールユニットの数 */
	protected static final int FIELD_COUNT = 3;

	/**
	 * コンストラクタ
	 */
	public TLoanManagementSelectMultiUnit() {
		this(FIELD_COUNT);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param fieldCount 管理コントロールユニットの数
	 */
	public TLoanManagementSelectMultiUnit(int fieldCount) {
		initComponents(fieldCount);
		allocateComponents();
		// The controller reads ctrlManagementSelectUnits, so it must be built after the units
		// exist.
		controller = new TLoanManagementSelectMultiUnitController(this);
	}

	/**
	 * コントロールを初期化します。
	 * 
	 * @param fieldCount 管理コントロールユニットの数
	 */
	public void initComponents(int fieldCount) {
		ctrlManagementSelectUnits = new ArrayList<TLoanManagementSelectUnit>();
		for (int i = 0; i < fieldCount; i++) {
			ctrlManagementSelectUnits.add(new TLoanManagementSelectUnit());
		}
	}

	/**
	 * コントロールの配置
	 */
	public void allocateComponents() {
		setLangMessageID("C10834");

		// Units go at x 15 with a 5-pixel gap. With the default three borderless units of height
		// 80, they sit at y 5, 90 and 175, y ends at 260, and the panel becomes 360 by 285.
		int y = 5;
		for (TLoanManagementSelectUnit unit : ctrlManagementSelectUnits) {
			unit.setLocation(15, y);
			add(unit);
			y = y + unit.getHeight() + 5;
		}
		setSize(360, y + 25);
	}

	/**
	 * タブコントロールNoを設定する
	 * 
	 * @param tabControlNo
	 */
	public void setTabControlNo(int tabControlNo) {
		for (TLoanManagementSelectUnit unit : ctrlManagementSelectUnits) {
			unit.setTabControlNo(tabControlNo);
		}
	}

	/**
	 * 各管理コントロールユニットにおける、LoanManagementAngleSearchConditionクラスのリストを取得
	 * 
	 * @return LoanManagementAngleSearchConditionクラスリスト
	 */
	public List<LoanManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		return controller.getManagementAngleSearchConditions();
	}

	/**
	 * 各管理コントロールユニットの開始コードと終了コードを調べる。
	 * 
	 * @return 開始コードと終了コードの大小関係が正しくない最初のユニットインデックス(無い場合は-1)
	 */
	public int isSmallerFrom() {
		// Returns -1 when every unit passes, otherwise the index of the first failing unit.
		return controller.isSmallerFrom();
	}

	/**
	 * 各管理コントロールユニットが上位管理線から入力しているかチェックします。
	 * 
	 * @return true:上位管理線から入力している
	 */
	public boolean isEnteredAtTheTop() {
		return controller.isEnteredAtTheTop();

	}

	/**
	 * 各管理コントロールユニットが重複している管理線を選択しているか調べる。
	 * 
	 * @return 重複している管理線を持つユニットインデックス
	 */
	public int getSameManagementAngleIndex() {
		// Returns -1 when no chosen angle repeats.
		return controller.getSameManagementAngleIndex();

	}

	/**
	 * 契約区分を設定する
	 * 
	 * @param contractType
	 */
	public void setContractType(ContractType contractType) {
		for (TLoanManagementSelectUnit unit : ctrlManagementSelectUnits) {
			unit.setContractType(contractType);
		}
	}
}
