/*
 * Extends the shared slip search controller with an AP payment date and payment vendor filter.
 * createDialog keeps the typed dialog for the other overrides, and addEvent adds the inherited key
 * listener to the two new fields. checkInput runs the parent's checks, then normalizes a
 * digit-only payment date and rejects one that is not in date format; getCondition adds the
 * payment-date range and vendor name. getRow turns one slip header into a table row that ends with
 * the slip state's display word.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchCtrl;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * AP伝票参照画面のコントローラ
 */
public class APSlipSearchCtrl extends TSlipSearchCtrl {

	/** AP伝票検索画面Dialog */
	protected APSlipSearchDialog dialog;

	/**
	 * コンストラクター
	 * 
	 * @param mainView
	 */
	public APSlipSearchCtrl(TPanel mainView) {
		super(mainView);
	}

	@Override
	protected APSlipSearchDialog createDialog(TPanel mainView) {
		// Stored in the field so the AP-only fields can be read without casting.
		dialog = new APSlipSearchDialog(mainView);
		return dialog;
	}

	@Override
	protected void addEvent() {
		super.addEvent();
		dialog.txtPaymentDate.addKeyListener(txtListener);
		dialog.txtPaymentVendor.addKeyListener(txtListener);
	}

	/**
	 * 入力値のチェック
	 * 
	 * @return true:正常の場合
	 */
	@Override
	protected boolean checkInput() {

		// 親クラスのチェック
		if (!super.checkInput()) {
			// A failed parent check stops before the payment date is looked at.
			return false;
		}

		// 支払日のエラーチェック
		if (!dialog.txtPaymentDate.isEmpty()) {
			String txtDate = dialog.txtPaymentDate.getText().toString();
			int length = txtDate.length();
			// Length 6 is tried as yyyy/MM and length 8 as yyyy/MM/dd; the text is replaced only
			// when DateUtil accepts the reformatted value, and other lengths are left unchanged.
			switch (length) {
			// 年月入力
			case 6:
				String txtYMDate = txtDate.substring(0, 4) + "/"
						+ txtDate.substring(4, 6);
				if (DateUtil.isYMDate(txtYMDate))
					dialog.txtPaymentDate.setText(txtYMDate);
				break;
			// 年月日入力
			case 8:
				String txtYMDDate = txtDate.substring(0, 4) + "/"
						+ txtDate.substring(4, 6) + "/"
						+ txtDate.substring(6, 8);
				if (DateUtil.isYMDDate(txtYMDDate))
					dialog.txtPaymentDate.setText(txtYMDDate);
				break;
			default:
				// NO ACTION
				break;
			}
		}
		// Non-empty text that is still not in date format shows I00113, takes focus and blocks the
		// search.
		if (!dialog.txtPaymentDate.isEmpty()
				&& !dialog.txtPaymentDate.isDateFormat()) {
			showMessage(dialog, "I00113");
			dialog.txtPaymentDate.requestFocus();
			return false;
		}

		return true;
	}

	@Override
	protected SlipCondition getCondition() {
		SlipCondition condition = super.getCondition();

		// Both range ends come from the single halfway date field.
		condition.setPaymentDayFrom(dialog.txtPaymentDate.getStartDate());
		condition.setPaymentDayTo(dialog.txtPaymentDate.getEndDate());
		// The vendor text is passed as a name pattern rather than a code.
		condition.setCustmorNamesLike(dialog.txtPaymentVendor.getText());
		return condition;
	}

	/**
	 * 一覧の行データ取得
	 * 
	 * @param hdr 伝票ヘッダー
	 * @return 一覧の行データ
	 */
	protected List<Object> getRow(SWK_HDR hdr) {
		List<Object> ssList = new ArrayList<Object>(7);

		ssList.add(hdr);
		ssList.add(hdr.getSWK_DEN_NO());

		// Unlike the pattern search, the date column always uses SWK_DEN_DATE with no fallback.
		ssList.add(DateUtil.toYMDString(hdr.getSWK_DEN_DATE()));
		ssList.add(hdr.getSWK_DEP_CODE());
		ssList.add(hdr.getSWK_DEP_NAME_S());
		ssList.add(DateUtil.toYMDString(hdr.getSWK_SIHA_DATE()));
		ssList.add(hdr.getSWK_TRI_NAME());
		ssList.add(hdr.getSWK_TEK());
		// The update division code is mapped to a word id by SlipState, then to display text by
		// getWord.
		ssList.add(getWord(SlipState.getSlipStateName(hdr.getSWK_UPD_KBN())));

		return ssList;
	}

}
