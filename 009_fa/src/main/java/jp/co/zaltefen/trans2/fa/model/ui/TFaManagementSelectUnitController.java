/*
 * Fills a TFaManagementSelectUnit with its angle choices and keeps the visible reference-range
 * unit in step with the combo selection. setModel adds each combo item together with its range
 * unit, so combo index i and list index i refer to the same angle; cbo_itemStateChanged,
 * getReferenceRange and the search condition all rely on that pairing. init runs setModel,
 * registers the listener, then calls the handler once so the unit for the initial selection is
 * shown before any user change.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReferenceRange;
import jp.co.zaltefen.trans2.common.model.ui.TItemReferenceRange;
import jp.co.zaltefen.trans2.common.model.ui.TNoneReferenceRange;
import jp.co.zaltefen.trans2.fa.model.management.FaManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;
import jp.co.zaltefen.trans2.fa.ui.FACtrl;

/**
 * 管理角度用のUI(基準値範囲込)のロジック
 */
public class TFaManagementSelectUnitController extends FACtrl {
	
	/** Panel */
	protected TFaManagementSelectUnit field;
	
	/**
	 * コンストラクター
	 * @param field
	 */
	public TFaManagementSelectUnitController(TFaManagementSelectUnit field) {
		this.field = field;
		init();
	}
	
	/**
	 * 初期処理
	 */
	protected void init() {
		
		// 画面共通部分のモデルを設定
		setModel();
		
		// イベント追加
		addEvent();
		
		// 連動動作のために一回起動
		cbo_itemStateChanged();
	}
	
	/**
	 * 画面共通部分のモデル
	 */
	protected void setModel() {
		
		// コンボボックスの項目追加
		// 管理コードなし
		field.cbo.addTextValueItem(FaManagementAngle.NONE, getWord("C01748"));
		// @see TNoneReferenceRange 管理コードなし入力用の基準値範囲ユニット
		field.ctrlReferenceRangeUnits.add(new TNoneReferenceRange());
		
		// 部門
		field.cbo.addTextValueItem(FaManagementAngle.DEPARTMENT, getWord("C03942"));
		field.ctrlReferenceRangeUnits.add(new TDepartmentReferenceRange());
		
		// 個別科目
		field.cbo.addTextValueItem(FaManagementAngle.ITEM, getWord("C00077"));
		field.ctrlReferenceRangeUnits.add(new TItemReferenceRange());
		
		// 固定資産区分
		field.cbo.addTextValueItem(FaManagementAngle.ASSET_KIND, getWord("C01103"));
		field.ctrlReferenceRangeUnits.add(new TFaAssetKindReferenceRange());
		
		// 工事
		field.cbo.addTextValueItem(FaManagementAngle.CONSTRACTION, getWord("C03937"));
		field.ctrlReferenceRangeUnits.add(new TFaConstructionReferenceRange());
		
		// 内訳
		field.cbo.addTextValueItem(FaManagementAngle.DETAIL, getWord("C03932"));
		field.ctrlReferenceRangeUnits.add(new TFaDetailReferenceRange());
		
		// 資産グループ
		field.cbo.addTextValueItem(FaManagementAngle.ASSET_GROUP, getWord("C03923"));
		field.ctrlReferenceRangeUnits.add(new TFaAssetGroupReferenceRange());
		
		
		// 管理1 (使用する場合のみ)
		if (faControll.isKnrKbn1Use()) {
			// Optional angles are appended only when enabled in faControll, so their index shifts:
			// with management 1 off and management 2 on, MANAGEMENT2 sits at index 7, right after
			// the seven fixed entries, and its range unit is also element 7.
			field.cbo.addTextValueItem(FaManagementAngle.MANAGEMENT1, faControll.getKNR_NAME_1());
			field.ctrlReferenceRangeUnits.add(new TFaManagement1ReferenceRange(faControll.getKNR_NAME_1()));
		}
		
		// 管理2 (使用する場合のみ)
		if (faControll.isKnrKbn2Use()) {
			field.cbo.addTextValueItem(FaManagementAngle.MANAGEMENT2, faControll.getKNR_NAME_2());
			field.ctrlReferenceRangeUnits.add(new TFaManagement2ReferenceRange(faControll.getKNR_NAME_2()));
		}
		
		// 管理3 (使用する場合のみ)
		if (faControll.isKnrKbn3Use()) {
			field.cbo.addTextValueItem(FaManagementAngle.MANAGEMENT3, faControll.getKNR_NAME_3());
			field.ctrlReferenceRangeUnits.add(new TFaManagement3ReferenceRange(faControll.getKNR_NAME_3()));
		}
		
		// 全てのユニットを配置する
		for(TReferenceRange rangeUnit : field.ctrlReferenceRangeUnits) {
			// 枠の有無で位置調整
			if (field.isBorder()) {
				// All units share one position and overlap, so visibility alone decides which one
				// is seen; the offsets match those the panel gives its combo.
				rangeUnit.setLocation(15, 40);	
			} else {
				rangeUnit.setLocation(0, 20);
			}
			field.add(rangeUnit);
		}
	}

	/**
	 * イベント追加
	 */
	public void addEvent() {
		
		// コンボボックス
		field.cbo.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// Item listeners also fire DESELECTED for the previous item; reacting only to
				// SELECTED updates the view once per change.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					cbo_itemStateChanged();
				}
			}
		});
	}
	
	/**
	 * コンボボックスで選択されている管理角度の画面を配置する
	 */
	protected void cbo_itemStateChanged() {
		
		// まずすべて非表示
		for(TReferenceRange rangeUnit : field.ctrlReferenceRangeUnits) {
			// Hiding everything first leaves at most one range unit visible afterwards.
			rangeUnit.setVisible(false);
		}
		
		// 選択したインデックスと同じindexの画面表示する
		field.ctrlReferenceRangeUnits.get(field.cbo.getSelectedIndex()).setVisible(true);
	}

	public void start() {
		
	}

	@Override
	public TPanelBusiness getPanel() {
		return null;
	}
	
	/**
	 * 管理角度の取得
	 * @return 管理角度
	 */
	public FaManagementAngle getFaManagementAngle() {
		// The value stored with each item by addTextValueItem in setModel, cast back to the angle
		// type.
		return (FaManagementAngle) field.cbo.getSelectedItemValue();
	}
	
	/**
	 * 管理角度の検索条件を作成する
	 * @return FaManagementAngleSearchCondition 管理角度と基準値範囲から作成する
	 * 管理角度が「なし」の場合基準値範囲は設定しない
	 */
	public FaManagementAngleSearchCondition getManagementAngleSearchCondition() {
		FaManagementAngleSearchCondition condition = new FaManagementAngleSearchCondition();
		condition.setAngle(getFaManagementAngle());
		
		// For NONE the From and To codes stay unset on the condition.
		if (FaManagementAngle.NONE != condition.getAngle()) {
			TReferenceRange range = getReferenceRange();
			condition.setCodeFrom(range.getCodeFrom());
			condition.setCodeTo(range.getCodeTo());
		}
		
		return condition;
	}
	
	/**
	 * @return 基準値範囲
	 */
	public TReferenceRange getReferenceRange() {
		// Uses the combo's selected index directly as the list index, relying on the lockstep
		// order built in setModel.
		return field.ctrlReferenceRangeUnits.get(field.cbo.getSelectedIndex());
	}
}
