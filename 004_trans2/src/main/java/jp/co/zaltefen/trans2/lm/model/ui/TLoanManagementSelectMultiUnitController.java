/*
 * Runs the cross-unit checks for the multi-unit panel by walking its public unit list in index
 * order. It builds one search condition per unit and finds the first unit whose range check fails.
 * It also checks that chosen angles fill the units from the top with no gaps, and finds the first
 * angle chosen by more than one unit.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;

/**
 * 管理線選択コントロールのコントローラ
 */
public class TLoanManagementSelectMultiUnitController extends TController {

	/** 管理線選択コントロール */
	protected TLoanManagementSelectMultiUnit field;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl
	 */
	public TLoanManagementSelectMultiUnitController(TLoanManagementSelectMultiUnit ctrl) {
		field = ctrl;
		init();
	}

	/**
	 * 初期化
	 */
	protected void init() {
		// Nothing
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
	 * 各管理コントロールユニットにおける、LoanManagementAngleSearchConditionクラスのリストを取得
	 * 
	 * @return LoanManagementAngleSearchConditionクラスリスト
	 */
	public List<LoanManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		// Builds one condition per unit in unit order, NONE units included.
		List<LoanManagementAngleSearchCondition> conditions = new ArrayList<LoanManagementAngleSearchCondition>();
		for (TLoanManagementSelectUnit unit : field.ctrlManagementSelectUnits) {
			conditions.add(unit.getManagementAngleSearchCondition());
		}
		return conditions;
	}

	/**
	 * 各管理コントロールユニットの開始コードと終了コードを調べる。
	 * 
	 * @return 開始コードと終了コードの大小関係が正しくない最初のユニットインデックス(無い場合は-1)
	 */
	public int isSmallerFrom() {
		// For example, if unit 0 passes and unit 1 fails, the loop returns 1 without checking unit
		// 2.
		int unitIndex = 0;
		for (TLoanManagementSelectUnit unit : field.ctrlManagementSelectUnits) {
			if (!unit.isSmallerFrom()) {
				return unitIndex;
			}
			unitIndex++;
		}
		return -1;
	}

	/**
	 * 各管理コントロールユニットが上位管理線から入力しているかチェックします。
	 * 
	 * @return true:上位管理線から入力している
	 */
	public boolean isEnteredAtTheTop() {
		boolean flag = false;
		// Walks from the last unit upward, and once a chosen angle has been seen, any NONE above
		// it fails. For [NONE, CUSTOMER, NONE], index 2 is passed over, index 1 sets the flag and
		// index 0 returns false. [CUSTOMER, NONE, NONE] returns true, and so does an empty list.
		for (int i = field.ctrlManagementSelectUnits.size() - 1; i >= 0; i--) {
			// 上位の管理線から入力しているかチェック
			if (flag && LoanManagementAngle.NONE == field.ctrlManagementSelectUnits.get(i).getManagementAngle()) {
				return false;
			}

			if (LoanManagementAngle.NONE != field.ctrlManagementSelectUnits.get(i).getManagementAngle()) {
				flag = true;
			}
		}

		return true;
	}

	/**
	 * 各管理コントロールユニットが重複している管理線を選択しているか調べる。
	 * 
	 * @return 重複している管理線を持つユニットインデックス
	 */
	public int getSameManagementAngleIndex() {
		for (int i = 0; i < field.ctrlManagementSelectUnits.size(); i++) {
			TLoanManagementSelectUnit unit = field.ctrlManagementSelectUnits.get(i);
			LoanManagementAngle ma = unit.getManagementAngle();
			if (LoanManagementAngle.NONE != ma) {
				// The count includes the unit itself, so a unique angle counts 1; for [SEGMENT,
				// NONE, SEGMENT], unit 0 counts 2 and 0 is returned. NONE units are skipped, so
				// several NONE selections never count as duplicates.
				int count = 0;
				for (TLoanManagementSelectUnit subtractUnit : field.ctrlManagementSelectUnits) {
					if (subtractUnit.getManagementAngle() == ma) {
						count++;
					}
				}
				if (count != 1) {
					return i;
				}
			}
		}
		return -1;
	}

}
