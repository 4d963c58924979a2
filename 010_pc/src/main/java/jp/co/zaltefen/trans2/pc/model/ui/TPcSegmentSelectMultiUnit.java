/*
 * Stacks a given number of segment selection units vertically in a titled panel and leaves the
 * checks across them to its controller. The constructor first builds the units, then lays them
 * out, and only then creates the controller, which reads the same public list of units. The query
 * methods only forward to that controller, so their results follow the order of the list.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition;

/**
 * セグメント選択ユニット(縦方向)
 */
public class TPcSegmentSelectMultiUnit extends TTitlePanel {

	/** 管理選択(縦) */
	public List<TPcSegmentSelectUnit> ctrlManagementSelectUnits;

	/** コントロールクラス */
	protected TPcSegmentSelectMultiUnitController controller;

	/** コンポーネント数 */
	protected static final int FIELD_COUNT = 3;

	/**
	 * コンストラクタ.
	 */
	public TPcSegmentSelectMultiUnit() {
		// By default three units are stacked.
		this(FIELD_COUNT);
	}

	/**
	 * コンストラクタ.
	 *
	 * @param fieldCount コンポーネントの数
	 */
	public TPcSegmentSelectMultiUnit(int fieldCount) {
		// The units must exist before allocateComponents places them and before the controller
		// walks the list.
		initComponents(fieldCount);
		allocateComponents();

		createController();
	}

	/**
	 * コントローラーの生成は画面業態により必ずオーバーライドすること.
	 */
	protected void createController() {
		controller = new TPcSegmentSelectMultiUnitController(this);
	}

	/**
	 * 各コンポーネントの初期化を行う
	 *
	 * @param fieldCount コンポーネントの数
	 */
	public void initComponents(int fieldCount) {
		ctrlManagementSelectUnits = new ArrayList<TPcSegmentSelectUnit>();

		for (int i = 0; i < fieldCount; i++) {
			ctrlManagementSelectUnits.add(new TPcSegmentSelectUnit());
		}
	}

	/**
	 * コンポーネントを配置する
	 */
	public void allocateComponents() {
		setLangMessageID("C10834");

		// Each unit is placed at x 15, 5 pixels below the previous one. Units 80 high, for
		// example, start at y 5, 90 and 175, and y ends at 260.
		int y = 5;

		for (TPcSegmentSelectUnit ma : ctrlManagementSelectUnits) {
			ma.setLocation(15, y);
			add(ma);

			y = y + ma.getHeight() + 5;
		}

		// The last y plus 25 gives the height, so three default units make a panel of 360 by 285.
		setSize(360, y + 25);
	}

	/**
	 * タブ順
	 *
	 * @param tabControlNo タブ順
	 */
	public void setTabControlNo(int tabControlNo) {

		for (TPcSegmentSelectUnit unit : ctrlManagementSelectUnits) {
			// Every unit gets the same tab number.
			unit.setTabControlNo(tabControlNo);
		}
	}

	/**
	 * 画面上の管理選択エリアに選択されている管理コードと管理参照範囲、および範囲外を一括で返す
	 *
	 * @return 管理選択の検索条件リスト
	 */
	public List<SegmentAngleSearchCondition> getSegmentAngleSearchConditions() {
		return controller.getSegmentAngleSearchConditions();
	}

	/**
	 * 管理参照範囲のFromとToを確認し、要素Inputの位置を返す
	 *
	 * @return FromがToより大きい最初の位置。無い場合は-1
	 */
	public int isSmallerFrom() {
		return controller.isSmallerFrom();
	}

	/**
	 * 管理選択を上から順に入力していたかを判断し、結果を返す
	 *
	 * @return 管理選択を隙間なく入力した場合、trueを返す
	 */
	public boolean isEnteredAtTheTop() {
		return controller.isEnteredAtTheTop();
	}

	/**
	 * 同じ管理選択が複数選択されたものを管理番号を返す
	 *
	 * @return 重複した管理選択の位置。無い場合は-1
	 */
	public int getSameManagementAngleIndex() {
		return controller.getSameManagementAngleIndex();
	}
}
