package jp.co.zaltefen.trans2.gl.ui;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanelCtrl;
import jp.co.zaltefen.trans2.gl.model.slip.OffsetClearanceDetail;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

/**
 * Detail input of the all-currency offset clearance slip (GL0371): the same input as
 * TOffsetClearanceSlipDetailPanel, for the currency chosen on the screen; the line it returns is an
 * OffsetClearanceDetail, as the GL0371 table holds only those.
 */
public class TOffsetClearanceAllCurrencySlipDetailPanel extends TOffsetClearanceSlipDetailPanel {

	@Override
	protected TSlipDetailPanelCtrl createController() {
		return new TOffsetClearanceSlipDetailPanelCtrl(this) {

			@Override
			protected SWK_DTL getJornal() {
				return toOffsetClearanceDetail(super.getJornal());
			}
		};
	}

	/**
	 * @return the journal line built from the input
	 */
	@Override
	public OffsetClearanceDetail getJornal() {
		return (OffsetClearanceDetail) super.getJornal();
	}

	/**
	 * @param dtl journal line
	 * @return the line itself when it already is an OffsetClearanceDetail, else one holding all its
	 *         fields
	 */
	protected static OffsetClearanceDetail toOffsetClearanceDetail(SWK_DTL dtl) {
		if (dtl instanceof OffsetClearanceDetail) {
			return (OffsetClearanceDetail) dtl;
		}
		OffsetClearanceDetail res = new OffsetClearanceDetail();
		try {
			for (Class<?> c = SWK_DTL.class; c != Object.class; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					if (!Modifier.isStatic(f.getModifiers())) {
						f.setAccessible(true);
						f.set(res, f.get(dtl));
					}
				}
			}
		} catch (IllegalAccessException e) {
			throw new TRuntimeException(e);
		}
		return res;
	}
}
