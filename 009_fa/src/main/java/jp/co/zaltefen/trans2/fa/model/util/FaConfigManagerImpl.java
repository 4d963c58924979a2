/*
 * Builds a new FaConfig on each call from the fa resource bundle. The simulation switch and the
 * three slip links are parsed with new Boolean, the declaration rounding is mapped here from fixed
 * words, the other rounding settings go through FractionMethod.getFractionMethod, and four
 * optional flags go through isFlagOn. Keys read directly with getString throw
 * MissingResourceException when absent, so only the isFlagOn keys may be left out of the file.
 */
package jp.co.zaltefen.trans2.fa.model.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * {@link FaConfigManager}の実装クラス
 */
public class FaConfigManagerImpl implements FaConfigManager {

	/**
	 * 
	 * @see jp.co.zaltefen.trans2.fa.model.util.FaConfigManager#getFaConfig()
	 */
	@Override
	public FaConfig getFaConfig() {

		FaConfig faConfig = new FaConfig();

		// Looked up for the default locale; ResourceBundle caches loaded bundles, so a call does
		// not necessarily reread the file.
		ResourceBundle res = ResourceBundle.getBundle("fa");

		// simulation設定
		String userSimulation = res.getString("trans.simulation");
		
		// new Boolean(String) is true only for "true" ignoring case; any other text, including an
		// empty value, gives false.
		faConfig.setUseSimulation(new Boolean(userSimulation));

		// 申告用処理用端数処理方法の設定
		String declarationFrationMethod = res.getString("trans.declaration.valueAmount.fractionmethod");
		FractionMethod fractionMethod = null;
		// A value that Util.isNullOrEmpty accepts falls back to round; a non-empty value other
		// than ceiling, truncate or round leaves fractionMethod null, and null is what the setter
		// then stores.
		if (Util.isNullOrEmpty(declarationFrationMethod)) {
			// 未設定:四捨五入
			fractionMethod = FractionMethod.round;
		} else if ("ceiling".equals(declarationFrationMethod)) {
			// ceiling:切り上げ
			fractionMethod = FractionMethod.ceiling;
		} else if ("truncate".equals(declarationFrationMethod)) {
			// truncate:切り捨て
			fractionMethod = FractionMethod.truncate;
		} else if ("round".equals(declarationFrationMethod)) {
			// round:四捨五入
			fractionMethod = FractionMethod.round;
		}

		faConfig.setDeclarationFractionMethod(fractionMethod);
		
		// 伝票管理リンクします(計算残)の設定
		String linkManagement1 = res.getString("trans.slip.management1.link");
		faConfig.setSlipManagement1Link(new Boolean(linkManagement1));

		// 伝票管理リンクします(除票)の設定
		String linkManagement2 = res.getString("trans.slip.management2.link");
		faConfig.setSlipManagement2Link(new Boolean(linkManagement2));

		// 伝票管理リンクします(振替)の設定
		String linkManagement3 = res.getString("trans.slip.management3.link");
		faConfig.setSlipManagement3Link(new Boolean(linkManagement3));

		// 固定資産の各項目の端数処理方法の設定
		faConfig.setFractionMethod(FractionMethod.getFractionMethod(res.getString("trans.fractionmethod")));

		// 残存価額の端数処理方法の設定
		faConfig.setSalvageAmountFractionMethod(FractionMethod.getFractionMethod(res.getString("trans.salvageamount.fractionmethod")));

		// 償却限度額の端数処理方法の設定
		faConfig
			.setDepreciationLimitFractionMethod(FractionMethod.getFractionMethod(res.getString("trans.depreciationlimit.fractionmethod")));

		// 取得後5年内償却の端数処理方法の設定
		faConfig
			.setFiveYearsDepreciationFractionMethod(FractionMethod.getFractionMethod(res.getString("trans.fiveyearsdepreciation.fractionmethod")));

		// 属性保証額の端数処理方法の設定
		faConfig.setAssureCostFractionMethod(FractionMethod
			.getFractionMethod(res.getString("trans.assurecost.fractionmethod")));
		
		// 所有資産＝リース資産を連動する設定
		String key = "trans.ownerLink";
		Boolean ownerLink = isFlagOn(res, key);
		faConfig.setOwnerLink(ownerLink);

		// 月次償却調整額の設定
		String ajtKey = "trans.monthly.depreciation.ajustment";
		Boolean ajtDiv = isFlagOn(res, ajtKey);
		faConfig.setMonthlyDepreciationAjustment(ajtDiv);
		
		// 償却日の設定
		String dpDateKey = "trans.depreciation.date.visible";
		Boolean dpDateDiv = isFlagOn(res, dpDateKey);
		faConfig.setDeprDate(dpDateDiv);
		
		// 取得価額訂正の設定
		String modKey = "trans.FA0010.use.modify.syutoku.cost";
		Boolean isMod = isFlagOn(res, modKey);
		faConfig.setModSyutokuCost(isMod);

		return faConfig;
	}


	/**
	 * リソースバンドルから該当キーの値を取得し、boolean型に変換する<br/>
	 * 該当キーが存在しなければfalseを返す
	 * @param res
	 * @param isUseKey
	 * @return true:on false:off
	 */
	protected Boolean isFlagOn(ResourceBundle res, String isUseKey) {
		// Only a missing key is caught and turned into false; the text of a present key is
		// converted by BooleanUtil.toBoolean.
		try {
			String string = res.getString(isUseKey);
			return BooleanUtil.toBoolean(string);
		} catch (MissingResourceException e) {
			// キーがなければfalseを返す
			return false;
		}
	}
}
