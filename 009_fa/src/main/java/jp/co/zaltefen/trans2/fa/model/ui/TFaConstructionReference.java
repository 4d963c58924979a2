package jp.co.zaltefen.trans2.fa.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.fa.model.construction.FaConstructionMasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.construction.FaConstructionMst;

/**
 * 工事参照{@link TReference}クラス
 * 
 */
public class TFaConstructionReference extends TReference {

	/** 参照コントローラ */
	protected TFaConstructionReferenceController controller = createController();

	/**
	 * コンストラクタ
	 * 
	 * @param caption
	 */
	public TFaConstructionReference(String caption) {
		super(caption);
	}

	/**
	 * コンストラクタ
	 */
	public TFaConstructionReference() {
		super();
	}

	/**
	 * コンストラクタ
	 * 
	 * @param type 表示TYPE
	 */
	public TFaConstructionReference(TYPE type) {
		super(type);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param type 表示TYPE
	 * @param caption
	 */
	public TFaConstructionReference(TYPE type, String caption) {
		super(type, caption);
	}

	/**
	 * コントローラを作成する
	 * 
	 * @return TFaConstructionReferenceController
	 */
	protected TFaConstructionReferenceController createController() {
		// This is called from the field initializer, which runs after the super constructor
		// returns. During TReference's constructor this field is still null.
		return new TFaConstructionReferenceController(this);
	}

	/**
	 * {@link TReference}のコントローラを取得
	 * 
	 * @return 工事のコントローラ
	 */
	@Override
	protected TReferenceController getController() {
		return controller;
	}

	/**
	 * 参照の検索条件を取得
	 * 
	 * @return 検索条件
	 */
	public FaConstructionMasterSearchCondition getSearchCondition() {
		// The live condition object is returned, so changes by callers carry into later searches.
		return controller.getSearchCondition();
	}

	/**
	 * {@link TFaConstructionReferenceController}からEntityを取得する。
	 * 
	 * @return FaConstructionMst
	 */
	public FaConstructionMst getEntity() {
		return controller.getEntity();
	}

	/**
	 * {@link TFaConstructionReferenceController}で保持するEntityを設定する
	 * 
	 * @param cons
	 */
	public void setEntity(FaConstructionMst cons) {
		// A null entity clears the field.
		controller.setEntity(cons);
	}

	/**
	 * Entityの更新処理 再検索して更新する {@link TFaConstructionReferenceController}に処理を委譲
	 */
	public void refleshEntity() {
		controller.refleshEntity();
	}
}
