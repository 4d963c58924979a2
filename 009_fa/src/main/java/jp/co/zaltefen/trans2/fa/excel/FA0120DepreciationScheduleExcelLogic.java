/*
 * Produces the depreciation schedule workbook as bytes for a search. It loads the company's
 * fixed-asset control settings and turns the search date range into fiscal years. It then hands
 * both to one of two sheet builders, chosen by the output type.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.fa.entity.FaDepreciationSchedule;
import jp.co.zaltefen.trans2.fa.logic.info.FaDepreciationScheduleSearchCondition;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.model.company.Company;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * FA0120DepreciationScheduleExcelLogic
 *
 */
public class FA0120DepreciationScheduleExcelLogic {

	/** 言語コード */
	protected String lang;

	/**
	 * コンストラクタ.
	 * 
	 * @param lang
	 */
	public FA0120DepreciationScheduleExcelLogic(String lang) {
		// The language code is passed to whichever sheet builder getReport creates.
		this.lang = lang;
	}

	/**
	 * getReport
	 * 
	 * @param Reportinfos
	 * @param searchCnd
	 * @param company
	 * @return レポートのバイナリ情報
	 * @throws Exception
	 */
	public byte[] getReport(List<FaDepreciationSchedule> Reportinfos, FaDepreciationScheduleSearchCondition searchCnd,
		Company company) throws Exception {

		// FaControllInfoManager is looked up from the singleton Seasar container, so that
		// container must be initialized before getReport runs.
		S2Container con = SingletonS2ContainerFactory.getContainer();
		FaControllInfoManager faControllInfoManager = (FaControllInfoManager) con.getComponent(FaControllInfoManager.class);

		// These settings decide which optional column groups the builders include.
		FaControll faControll = faControllInfoManager.getFaControllInfo(searchCnd.getKaiCode());

		// Both ends of the date range are converted to fiscal years for the company. The builders
		// emit one column pair per year from nendo to nendoTo inclusive.
		int nendo = BizUtil.getFiscalYear(searchCnd.getDenDateFrom(), searchCnd.getKaiCode());
		int nendoTo = BizUtil.getFiscalYear(searchCnd.getDenDateTo(), searchCnd.getKaiCode());

		// 個別
		if (searchCnd.getOutputType() == 0) {

			FA0120DepreciationScheduleExcel createExcle = new FA0120DepreciationScheduleExcel(this.lang);
			createExcle.createReport(Reportinfos, searchCnd, company, faControll, nendo, nendoTo);

			// Output type 0 returns the per-entry sheet here. Any other value falls through to the
			// asset-kind builder below.
			return createExcle.getBinary();

		}
		// 資産区分別
		FA0120DepreciationScheduleGroupByAssetKindExcel createExcle = new FA0120DepreciationScheduleGroupByAssetKindExcel(
			this.lang);
		// The grouped builder receives exactly the same arguments as the per-entry one.
		createExcle.createReport(Reportinfos, searchCnd, company, faControll, nendo, nendoTo);

		return createExcle.getBinary();
	}
}
