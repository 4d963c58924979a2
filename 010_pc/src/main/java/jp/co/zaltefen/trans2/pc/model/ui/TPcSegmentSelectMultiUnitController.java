/*
 * Answers questions across the stacked units of a TPcSegmentSelectMultiUnit by walking its list of
 * units in order. It collects each unit's search condition and finds the first unit whose range
 * check fails. It also checks that the chosen segments leave no empty unit above them and finds
 * the first segment chosen more than once.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.pc.difine.SegmentAngle;
import jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition;

/**
 * 管理選択(縦) コンローラ
 */
public class TPcSegmentSelectMultiUnitController extends TController {

	/** コンポーネント */
	protected TPcSegmentSelectMultiUnit field;

	/**
	 * コンストラクタ.
	 *
	 * @param field 管理選択コンポーネント
	 */
	public TPcSegmentSelectMultiUnitController(TPcSegmentSelectMultiUnit field) {
		this.field = field;

		init();
	}

	/**
	 * 初期化
	 */
	protected void init() {
		// 無し
	}

	/**
	 * 初期化メソッド
	 */
	public void start() {
		// 無し
	}

	/**
	 * コントロールを返す.
	 *
	 * @return パネル
	 */
	@Override
	public TPanelBusiness getPanel() {
		// No business panel is tied to this controller, so this returns null.
		return null;
	}

	/**
	 * 画面上の管理選択エリアに選択されている管理コードと管理参照範囲、および範囲外を一括で返す
	 *
	 * @return 管理選択の検索条件リスト
	 */
	public List<SegmentAngleSearchCondition> getSegmentAngleSearchConditions() {

		List<SegmentAngleSearchCondition> list = new ArrayList<SegmentAngleSearchCondition>();

		for (TPcSegmentSelectUnit ctrlManagementSelectUnit : field.ctrlManagementSelectUnits) {
			// There is one entry per unit in list order, including units with no segment chosen.
			list.add(ctrlManagementSelectUnit.getSegmentAngleSearchCondition());
		}

		return list;
	}

	/**
	 * 管理参照範囲のFromとToを確認し、要素Inputの位置を返す
	 *
	 * @return FromがToより大きい最初の位置。無い場合は-1
	 */
	public int isSmallerFrom() {

		int idx = 0;
		for (TPcSegmentSelectUnit ctrlManagementSelectUnit : field.ctrlManagementSelectUnits) {
			// Indexes count from 0, so a failing range in the second unit returns 1.
			if (!ctrlManagementSelectUnit.isSmallerFrom()) {
				return idx;
			}
			idx++;
		}

		return -1;
	}

	/**
	 * 管理選択を上から順に入力していたかを判断し、結果を返す
	 *
	 * @return 管理選択を隙間なく入力した場合、trueを返す
	 */
	public boolean isEnteredAtTheTop() {

		boolean result = false;

		// The scan runs from the bottom up. result becomes true at the first unit with a segment
		// chosen, and any NONE found above that unit returns false. With units NONE, X, NONE, the
		// bottom NONE is skipped, X sets result, and the top NONE returns false.
		for (int i = field.ctrlManagementSelectUnits.size() - 1; i >= 0; i--) {
			if (result) {
				if (SegmentAngle.NONE == field.ctrlManagementSelectUnits.get(i).getSegmentAngle()) {
					return false;
				}
			}

			if (SegmentAngle.NONE == field.ctrlManagementSelectUnits.get(i).getSegmentAngle()) {
				continue;
			}

			result = true;
		}

		// When every unit is NONE, or there are no units, the selection also counts as entered
		// from the top.
		return true;
	}

	/**
	 * 同じ管理選択が複数選択されたものを管理番号を返す
	 *
	 * @return 重複した管理選択の位置。無い場合は-1
	 */
	public int getSameManagementAngleIndex() {

		for (int i = 0; i < field.ctrlManagementSelectUnits.size(); i++) {

			TPcSegmentSelectUnit unit = field.ctrlManagementSelectUnits.get(i);

			SegmentAngle no = unit.getSegmentAngle();

			if (SegmentAngle.NONE == no) {
				continue;
			}

			int count = 0;

			for (TPcSegmentSelectUnit ma : field.ctrlManagementSelectUnits) {
				// The count includes the unit itself, so 1 means the segment is unique. Units with
				// X, Y, X return 0, the first of the pair, and NONE units are never reported as
				// duplicates.
				if (ma.getSegmentAngle() == no) {
					count++;
				}
			}

			if (count == 1) {
				continue;
			}

			return i;
		}

		return -1;
	}

}
