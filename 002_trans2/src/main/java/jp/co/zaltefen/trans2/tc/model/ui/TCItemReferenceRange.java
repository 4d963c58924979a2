/*
 * Pairs two TC item reference fields as a from/to range, and keeps each field's dialog search
 * limited by the code chosen in the other.
 */
package jp.co.zaltefen.trans2.tc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 範囲による等請求項目マスタ入力部品検索。
 */
public class TCItemReferenceRange extends TReferenceRange {

	/** 条件コード開始 */
	public TCItemReference ctrlTCItemReferenceFrom;

	/** 条件コード終了 */
	public TCItemReference ctrlTCItemReferenceTo;

	/**
	 * 初期化
	 */
	@Override
	public void initComponents() {
		ctrlTCItemReferenceFrom = new TCItemReference();
		ctrlTCItemReferenceTo = new TCItemReference();
	}

	/**
	 * 開始・終了の相互の検索条件を連動させる
	 */
	@Override
	protected void init() {
		// After a row is settled in the start field, its code becomes the lower bound of the end
		// field's search condition, and btnSearch_Click passes it on as tCItemCodeFrom. The end
		// field's listener does the same for the upper bound.
		ctrlTCItemReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// 終了側の検索条件に開始コードを設定
				ctrlTCItemReferenceTo.getSearchCondition().setTCItemCodeFrom(ctrlTCItemReferenceFrom.getCode());
			}

		});
		ctrlTCItemReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// 開始側の検索条件に終了コードを設定
				ctrlTCItemReferenceFrom.getSearchCondition().setTCItemCodeTo(ctrlTCItemReferenceTo.getCode());
			}
		});
	}

	/**
	 * 入力部品を取得します。
	 * 
	 * @return 入力部品
	 */
	@Override
	public TReference getFieldFrom() {
		return ctrlTCItemReferenceFrom;
	}

	/**
	 * 入力部品を返します。
	 * 
	 * @return 入力部品
	 */
	@Override
	public TReference getFieldTo() {
		return ctrlTCItemReferenceTo;
	}

}
