/*
 * Turns a fetched depreciation list into Excel bytes. The fixed-asset control settings for the
 * condition's company code are taken from the Seasar singleton container's FaControllInfoManager,
 * because they decide which optional columns appear. The condition's output type then picks the
 * layout: 0 gives the flat detail list, and any other value gives the asset-kind layout.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans2.fa.entity.FaAnnualDepreciation;
import jp.co.zaltefen.trans2.fa.logic.info.FaAnnualDepreciationSearchCondition;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.model.company.Company;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 年間償却Excel作成ロジッククラス
 */
public class FA0130AnnualDepreciationExcelLogic {

	/** 言語 */
	protected String lang;

	/**
	 * コンストラクタ
	 * @param lang
	 */
	public FA0130AnnualDepreciationExcelLogic(String lang) {
		// Kept only to pass on to whichever Excel builder getReport creates.
		this.lang = lang;
	}

	/**
	 * Excelの作成
	 * @param list
	 * @param condition
	 * @param company
	 * @return Excelの作成
	 * @throws Exception
	 */
	public byte[] getReport(List<FaAnnualDepreciation> list, FaAnnualDepreciationSearchCondition condition,
		Company company) throws Exception {

		// container取得
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 固定資産コントロールのロジック
		FaControllInfoManager faControllInfoManager = (FaControllInfoManager) container
			.getComponent(FaControllInfoManager.class);
		// 固定資産コントロール情報を取得
		FaControll faControll = faControllInfoManager.getFaControllInfo(condition.getKaiCode());
		// Only an output type of exactly 0 uses the flat list; every other value falls to the
		// asset-kind layout.
		if (condition.getOutputType() == 0) {
			FA0130AnnualDepreciationExcel excel = new FA0130AnnualDepreciationExcel(lang);
			excel.createReport(list, condition, company, faControll);
			// getBinary is called after createReport so that the returned bytes hold the finished
			// sheet.
			return excel.getBinary();

		} else {
			FA0130AnnualDepreciationGroupByAssetKindExcel excel = new FA0130AnnualDepreciationGroupByAssetKindExcel(
				lang);
			excel.createReport(list, condition, company, faControll);
			return excel.getBinary();
		}
	}
}
