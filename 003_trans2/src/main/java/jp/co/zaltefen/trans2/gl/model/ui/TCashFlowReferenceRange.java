/*
 * Pairs two cash-flow item lookup fields as a from/to range. Each field's after() callback pushes
 * its code into the other field's search condition. The From code becomes the To field's
 * cflCodeFrom and the To code becomes the From field's cflCodeTo, so each dialog search is bounded
 * by the other end. Direct code entry ignores these bounds, because the controller clears them for
 * exact lookups.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * キャッシュフロー項目マスター参照コンポーネント
 */
public class TCashFlowReferenceRange extends TReferenceRange {

	/** シリアルバージョン */
	private static final long serialVersionUID = 3006979451816244850L;
	
	/** キャッシュフロー項目マスター参照(自) */
	public TCashFlowReference ctrlCashFlowReferenceFrom;
	
	/** キャッシュフロー項目マスター参照(至) */
	public TCashFlowReference ctrlCashFlowReferenceTo;
	
	/**
	 * コンストラクタ
	 */
	public TCashFlowReferenceRange() {
		super();
	}
	
	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#initComponents()
	 */
	@Override
	public void initComponents() {
		// init dereferences both fields, so initComponents must have run before it.
		ctrlCashFlowReferenceFrom = new TCashFlowReference();
		ctrlCashFlowReferenceTo = new TCashFlowReference();
	}
	
	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#init()
	 */
	@Override
	protected void init() {
		// TCashFlowReferenceController calls after() from btnSettle_Click only when a dialog row
		// was picked.
		ctrlCashFlowReferenceFrom.addCallBackListener(new TCallBackListener() {
			public void after() {
				ctrlCashFlowReferenceTo.getSearchCondition().setCflCodeFrom(ctrlCashFlowReferenceFrom.getCode());
			}
		});
		
		ctrlCashFlowReferenceTo.addCallBackListener(new TCallBackListener() {
			public void after() {
				ctrlCashFlowReferenceFrom.getSearchCondition().setCflCodeTo(ctrlCashFlowReferenceTo.getCode());
			}
		});
	}
	
	/**
	 * A側のコンポーネントを返します。
	 * 
	 * @return TReference
	 */
	@Override
	public TReference getFieldFrom(){
		return ctrlCashFlowReferenceFrom;
	}
	
	/**
	 * B側のコンポーネントを返します。
	 * 
	 * @return TReference
	 */
	@Override
	public TReference getFieldTo(){
		return ctrlCashFlowReferenceTo;
	}
	
}
