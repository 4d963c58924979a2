/*
 * Panel that pairs a combo box of management angles with a list of reference-range units, one per
 * combo entry. The constructor stores the border flag, builds the combo and an empty list, lays
 * them out, then creates the controller, which fills both and chooses which range unit is shown.
 * The angle, the search condition, the current range and the From/To check are all read through
 * that controller.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.fa.model.management.FaManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;

/**
 * 管理集計角度用のUI(基準値範囲込)
 */
public class TFaManagementSelectUnit extends TTitlePanel {
	
	/** Controller */
	protected TFaManagementSelectUnitController controller;
	
	/** 管理角度のコンボボックス  */
	public TComboBox cbo;
	
	/** 基準値範囲 @see TReferenceRangeにユニットをまとめたもの */
	public List<TReferenceRange> ctrlReferenceRangeUnits;
	
	/** パネルの境界線の有無 */
	protected boolean border = false;
	
	public TFaManagementSelectUnit() {
		this(false);
	}

	/**
	 * コンストラクター
	 * @param border
	 */
	public TFaManagementSelectUnit(boolean border) {
		// パネルの境界線の有無をセット
		this.border = border;
		
		// 初期化
		initComponents();
		
		// 画面の配置
		allocateComponents();
		
		// コントローラーの作成
		controller = createController();
	}

	/**
	 * コントローラー作成
	 * @return コントローラー
	 */
	protected TFaManagementSelectUnitController createController() {
		return new TFaManagementSelectUnitController(this);
	}

	/**
	 * コンポーネントの作成
	 */
	public void initComponents() {
		
		// コンボボックス
		cbo = new TComboBox();
		
		// 基準値範囲ユニットを格納するリスト
		ctrlReferenceRangeUnits = new ArrayList<TReferenceRange>();
	}

	/**
	 * レイアウト
	 */
	public void allocateComponents() {
		setSize(330, 60);
		
		// コンボボックス
		cbo.setLocation(0, 0);
		cbo.setSize(140, 20);
		add(cbo);
		
		// With a border the panel grows and the combo moves right and down inside the titled
		// frame; the controller later places the range units at matching offsets by reading
		// isBorder, so the flag must be set before createController runs.
		if (border) {
			setLangMessageID("C10834");
			setSize(365, 115);
			cbo.setLocation(15, 5);
		} else {
			// 境界線を描かない
			titlePanel.setVisible(false);
			// A null literal cannot be a boolean, so this resolves to the inherited Border
			// overload, not setBorder(boolean) below.
			this.setBorder(null);
		}
	}

	/**
	 * タブコントロール順番の設定
	 * @param tabControlNo
	 */
	public void setTabControlNo(int tabControlNo) {
		cbo.setTabControlNo(tabControlNo);
		
		// Every range unit gets the same number as the combo; only one of them is visible at a
		// time.
		for (TReferenceRange unit : ctrlReferenceRangeUnits) {
			unit.setTabControlNo(tabControlNo);
		}
	}
	
	/**
	 * 管理角度の取得
	 * @return 管理角度
	 */
	public FaManagementAngle getManagementAngle() {
		return controller.getFaManagementAngle();
	}
	
	/**
	 * 管理角度の検索条件の取得
	 * @return FaManagementAngleSearchCondition
	 */
	public FaManagementAngleSearchCondition getManagementAngleSearchCondition() {
		return controller.getManagementAngleSearchCondition();
	}
	
	/**
	 * @return 基準値範囲
	 */
	public TReferenceRange getReferenceRange() {
		return controller.getReferenceRange();
	}
	
	/**
	 * 基準値範囲のFromとToがFrom <= Toを満たすかをチェックする
	 * @return FromがToと同じまたはFromがToより小さい時のみtrueを返す
	 */
	public boolean isSmallerFrom() {
		// Compares the From and To codes of whichever range unit matches the current combo
		// selection.
		return Util.isSmallerThen(getReferenceRange().getCodeFrom(), getReferenceRange().getCodeTo());
	}

	/**
	 * @return border
	 */
	public boolean isBorder() {
		return border;
	}

	/**
	 * @param border set border
	 */
	public void setBorder(boolean border) {
		// Only changes the flag; the layout set in the constructor is not redone by this call.
		this.border = border;
	}
}
