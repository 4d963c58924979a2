/*
 * Checks and collects the settings of the angle-selection panels held in
 * field.ctrlManagementSelectUnits. Each method walks that list in order and asks every
 * TFaManagementSelectUnit for its angle, its From/To check or its search condition, so any index
 * returned is a position in that list. The checks report the first bad panel index, or -1 when
 * every panel passes; init, start and getPanel do nothing here.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.fa.model.management.FaManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;

/**
 * 管理集計角度用のUI(基準値範囲込)を複数枚まとめて設定するパネルのロジック
 */
public class TFaManagementSelectMultiUnitController extends TController {
	
	/** Panel */
	protected TFaManagementSelectMultiUnit field;
	
	/**
	 * コンストラクター
	 * @param field
	 */
	public TFaManagementSelectMultiUnitController(TFaManagementSelectMultiUnit field) {
		this.field = field;
		init();
	}
	
	/**
	 * 初期処理
	 */
	protected void init() {
		
	}
	
	public void start() {
		
	}

	@Override
	public TPanelBusiness getPanel() {
		return null;
	}
	
	/**
	 * 各パネルの管理角度検索条件を取得する
	 * @return 管理角度検索条件のリスト
	 */
	public List<FaManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		// One condition per panel, in panel order, including panels whose angle is NONE.
		List<FaManagementAngleSearchCondition> list = new ArrayList<FaManagementAngleSearchCondition>();
		for(TFaManagementSelectUnit unit : field.ctrlManagementSelectUnits) {
			list.add(unit.getManagementAngleSearchCondition());
		}
		
		return list;
	}
	
	/**
	 * すべてのパネルの入力値がFrom <= Toであるかをチェックする
	 * すべて正しい場合は-1を返し、不正な場合は不正なパネルのindexを返す
	 * @return
	 */
	public int isSmallerFrom() {
		int index = 0;
		for(TFaManagementSelectUnit unit : field.ctrlManagementSelectUnits) {
			// Returns the first failing index at once; an empty list yields -1.
			if (!unit.isSmallerFrom()) return index;
			
			// インデックス
			index++;
		}
		
		return -1;
	}
	
	/**
	 * 入力済みのパネルが上部に詰めて配置されているかをチェックする
	 * @return 入力済みのパネルより上に未入力のパネルがあればfalse
	 */
	public boolean isEnteredAtTheTop() {
		boolean isNonNone = false;
		
		// Scans from the last panel upward, so a NONE met after any filled panel means a gap above
		// it; with angles DEPARTMENT, NONE, ITEM the ITEM at index 2 sets the flag and the NONE at
		// index 1 returns false, while DEPARTMENT, NONE, NONE passes.
		for(int i = field.ctrlManagementSelectUnits.size() - 1 ; 0 <= i ; i--) {
			if (isNonNone && FaManagementAngle.NONE == field.ctrlManagementSelectUnits.get(i).getManagementAngle()) {
				return false;
			}
			
			if (FaManagementAngle.NONE != field.ctrlManagementSelectUnits.get(i).getManagementAngle()) isNonNone = true;
		}
		
		return true;
	}

	
	/**
	 * 選択された管理角度で同じ管理角度の選択が重複してされていないかをチェックする
	 * @return 重複がなければ-1、重複して選択されている場合はそのパネルのindexを返す
	 */
	public int getSameManagementAngleIndex() {
		
		for(int i = 0 ; i < field.ctrlManagementSelectUnits.size() ; i++) {
			TFaManagementSelectUnit unit = field.ctrlManagementSelectUnits.get(i);
			FaManagementAngle angle = unit.getManagementAngle();
			if (FaManagementAngle.NONE == angle) continue;
			
			int selectedCount = 0;
			for (TFaManagementSelectUnit unitCompare : field.ctrlManagementSelectUnits) {
				// The count includes the panel itself, so 1 means unique; for ITEM, DEPARTMENT,
				// ITEM the first ITEM counts 2 and index 0 is returned. NONE panels are skipped
				// above, so several NONE panels never count as duplicates.
				if (unitCompare.getManagementAngle() == angle) selectedCount++;
			}
			
			if (selectedCount != 1) return i;
		}
		
		return -1;
	}
}
