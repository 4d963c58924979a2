/*
 * Stacks a list of TFaManagementSelectUnit panels vertically under one titled border and passes
 * its checks to TFaManagementSelectMultiUnitController. The constructor creates the units, places
 * them, and only then creates the controller with this panel.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.fa.model.management.FaManagementAngleSearchCondition;

/**
 * 管理集計角度用のUI(基準値範囲込)を複数枚まとめたパネル
 */
public class TFaManagementSelectMultiUnit extends TTitlePanel {

	/** 管理角度ユニット */
	public List<TFaManagementSelectUnit> ctrlManagementSelectUnits;

	/** コントローラ */
	protected TFaManagementSelectMultiUnitController controller;

	/** 管理角度ユニットの数 */
	protected static final int FIELD_COUNT = 3;

	/**
	 * コンストラクタ
	 */
	public TFaManagementSelectMultiUnit() {
		this(FIELD_COUNT);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param fieldCount 管理角度ユニットの数
	 */
	public TFaManagementSelectMultiUnit(int fieldCount) {
		// The order matters: the units must exist before allocateComponents lays them out, and the
		// controller receives the panel only after its units are in place.
		initComponents(fieldCount);
		allocateComponents();
		controller = new TFaManagementSelectMultiUnitController(this);
	}

	/**
	 * コンポーネントの作成
	 * 
	 * @param fieldCount 管理角度ユニットの数
	 */
	public void initComponents(int fieldCount) {
		ctrlManagementSelectUnits = new ArrayList<TFaManagementSelectUnit>();
		for (int i = 0; i < fieldCount; i++) {
			ctrlManagementSelectUnits.add(new TFaManagementSelectUnit());
		}
	}

	/**
	 * レイアウト
	 */
	public void allocateComponents() {
		setLangMessageID("C10834");

		int y = 5;
		for (TFaManagementSelectUnit unit : ctrlManagementSelectUnits) {
			unit.setLocation(15, y);
			add(unit);
			// Each unit adds its own height plus a 5-pixel gap. With three units 30 pixels tall, y
			// goes 5 → 40 → 75 → 110, so setSize below gives 360 × 135.
			y = y + unit.getHeight() + 5;
		}
		setSize(360, y + 25);
	}

	/**
	 * タブコントロール順番の設定
	 * 
	 * @param tabControlNo
	 */
	public void setTabControlNo(int tabControlNo) {
		for (TFaManagementSelectUnit unit : ctrlManagementSelectUnits) {
			// Every unit gets the same tab number, so the whole group takes one position in the
			// tab order.
			unit.setTabControlNo(tabControlNo);
		}
	}

	/**
	 * @return 各ユニットの管理角度検索条件
	 */
	public List<FaManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		return controller.getManagementAngleSearchConditions();
	}

	/**
	 * @return From > To の最初のユニットのindex(無い場合は-1)
	 */
	public int isSmallerFrom() {
		return controller.isSmallerFrom();
	}

	/**
	 * @return 入力済みのユニットが上部に詰めて配置されていればtrue
	 */
	public boolean isEnteredAtTheTop() {
		return controller.isEnteredAtTheTop();
	}

	/**
	 * @return 管理角度が重複するユニットのindex(無い場合は-1)
	 */
	public int getSameManagementAngleIndex() {
		return controller.getSameManagementAngleIndex();
	}
}
