/*
 * A panel that holds a segment combo box and a list of reference range units. Its controller turns
 * the combo choice and the range into a SegmentAngle and a search condition. The constructor
 * stores the border flag, builds and lays out the components, and then creates the controller. The
 * flag therefore has to be set through the constructor to affect the layout.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TReferenceRangeUnit;
import jp.co.zaltefen.trans2.pc.difine.SegmentAngle;
import jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition;

/**
 * 管理選択ユニット<br>
 * 管理コンボボックス + 管理参照からなるユニット
 */
public class TPcSegmentSelectUnit extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = -4754763369790850603L;

	/** コンボボックス */
	public TComboBox cbo;

	/** 管理参照範囲ユニット */
	public List<TReferenceRangeUnit> ctrlReferenceRangeUnits;

	/** コントローラー */
	protected TPcSegmentSelectUnitController controller;

	/** 枠を表示するか */
	protected boolean border = false;

	/**
	 * コンストラクタ
	 */
	public TPcSegmentSelectUnit() {
		this(false);
	}

	/**
	 * コンストラクタ.
	 *
	 * @param border 枠を表示するか
	 */
	public TPcSegmentSelectUnit(boolean border) {
		this.border = border;
		initComponents();
		allocateComponents();

		createController();
	}

	/**
	 * コントローラーの生成は画面業態により必ずオーバーライドすること
	 */
	protected void createController() {
		controller = new TPcSegmentSelectUnitController(this);
	}

	/**
	 * 各コンポーネントの初期化を行う
	 */
	public void initComponents() {
		cbo = new TComboBox();
		// The list starts empty, and setTabControlNo walks only the units that have been added to
		// it.
		ctrlReferenceRangeUnits = new ArrayList<TReferenceRangeUnit>();
	}

	/**
	 * コンポーネントを配置する
	 */
	public void allocateComponents() {

		// -------------------- パネル --------------------
		setLayout(null);
		// Without a border the panel is 330 by 80, and the multi unit uses this height when
		// stacking units.
		setSize(330, 80);

		// -------------------- 管理選択 --------------------
		// コンボボックス
		cbo.setLocation(0, 0);
		cbo.setSize(100, 20);
		add(cbo);

		// With a border the panel grows to 365 by 115, and the combo box moves to 15,20 so it
		// clears the titled border.
		if (border) {
			setBorder(TBorderFactory.createTitledBorder("管理選択"));
			setSize(365, 115);
			cbo.setLocation(15, 20);
		}
	}

	/**
	 * タブ順
	 * 
	 * @param tabControlNo タブ順
	 */
	public void setTabControlNo(int tabControlNo) {
		cbo.setTabControlNo(tabControlNo);

		for (TReferenceRangeUnit unit : ctrlReferenceRangeUnits) {
			unit.setTabControlNo(tabControlNo);
		}
	}

	/**
	 * 画面上の管理選択エリアに選択されている管理を返す
	 * 
	 * @return 選択されている管理
	 */
	public SegmentAngle getSegmentAngle() {
		return controller.getSegmentAngle();
	}

	/**
	 * 画面上の管理選択エリアに設定された管理参照範囲を返す
	 * 
	 * @return 設定された管理参照範囲
	 */
	public SegmentAngleSearchCondition getSegmentAngleSearchCondition() {
		return controller.getManagementAngleSearchCondition();
	}

	/**
	 * 画面上の管理選択エリアに設定された参照範囲を返す
	 * 
	 * @return 設定された参照範囲ユニット
	 */
	public TReferenceRangeUnit getReferenceRangeUnit() {
		return controller.getReferenceRangeUnit();
	}

	/**
	 * 参照範囲のFromとToを確認
	 * 
	 * @return trueは適切
	 */
	public boolean isSmallerFrom() {
		// This compares the from and to codes of the range unit that the controller reports. The
		// multi unit treats false as an invalid range and reports that unit's index.
		return Util.isSmallerThen(getReferenceRangeUnit().getReferenceRange().getCodeFrom(),
			getReferenceRangeUnit().getReferenceRange().getCodeTo());
	}

	/**
	 * 枠を表示するか
	 * 
	 * @return true/false
	 */
	public boolean isBorder() {
		return border;
	}

	/**
	 * 枠を表示するか
	 * 
	 * @param border 枠表示あり
	 */
	public void setBorder(boolean border) {
		// This only changes the flag. The border object and sizes already applied in
		// allocateComponents stay as they were.
		this.border = border;
	}
}
