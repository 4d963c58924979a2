/*
 * Pairs two ship-item reference fields as a From/To range. initComponents creates both fields, and
 * init, which needs them, links them with callback listeners. When either side's no-argument
 * after() runs, its code is written into the other side's search condition. The From code becomes
 * To's codeFrom, and the To code becomes From's codeTo.
 */
package jp.co.zaltefen.trans2.sc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItem;

/**
 * 物品のrangeコンポーネント
 */
public class TShipItemReferenceRange extends TReferenceRange {

	/**
	 * 物品参照コンポーネントFrom
	 */
	public TShipItemReference ctrlShipItemReferenceFrom;

	/**
	 * 物品参照コンポーネントTo
	 */
	public TShipItemReference ctrlShipItemReferenceTo;

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#initComponents()
	 */
	@Override
	public void initComponents() {
		ctrlShipItemReferenceFrom = new TShipItemReference();
		ctrlShipItemReferenceTo = new TShipItemReference();
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#init()
	 */
	@Override
	protected void init() {
		ctrlShipItemReferenceFrom.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// Copies From's current code into To's condition as codeFrom, even when that code
				// is empty.
				ctrlShipItemReferenceTo.getSearchCondition().setCodeFrom(ctrlShipItemReferenceFrom.getCode());
			}
		});

		ctrlShipItemReferenceTo.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// Copies To's current code into From's condition as codeTo, the mirror of the
				// listener above.
				ctrlShipItemReferenceFrom.getSearchCondition().setCodeTo(ctrlShipItemReferenceTo.getCode());
			}
		});
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#getFieldFrom()
	 */
	@Override
	public TShipItemReference getFieldFrom() {
		return ctrlShipItemReferenceFrom;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TReferenceRange#getFieldTo()
	 */
	@Override
	public TShipItemReference getFieldTo() {
		return ctrlShipItemReferenceTo;
	}

	/**
	 * 物品参照Fromの選択Entityを返す
	 * 
	 * @return 物品
	 */
	public ShipItem getEntityFrom() {
		return ctrlShipItemReferenceFrom.getEntity();
	}

	/**
	 * 物品参照Toの選択Entityを返す
	 * 
	 * @return 物品
	 */
	public ShipItem getEntityTo() {
		return ctrlShipItemReferenceTo.getEntity();
	}
}
