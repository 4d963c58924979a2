/*
 * Turns a list of depreciation statement rows into Excel bytes. It first pulls the FaControll
 * record for the search condition's company code from the Seasar singleton container. It then
 * hands the rows to one of two sheet builders, chosen by the condition's output type, and returns
 * that builder's binary.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans2.fa.entity.FaDepreciationStatement;
import jp.co.zaltefen.trans2.fa.logic.info.FaDepreciationStatementSearchCondition;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.model.company.Company;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 償却資産税申請書Excel logicクラス
 * 
 */
public class FA0110DepreciationStatementExcelLogic {

	/** システム言語 */
	protected String lang = null;

	/**
	 * コンストラクタ
	 * 
	 * @param lang システム言語
	 */
	public FA0110DepreciationStatementExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * EXCELデータ作成処理
	 * 
	 * @param list 対象となる会社のEntity
	 * @param condition 条件
	 * @param company 会社情報
	 * @return EXCELデータ
	 * @throws Exception
	 */
	public byte[] getReport(List<FaDepreciationStatement> list,
		FaDepreciationStatementSearchCondition condition, Company company) throws Exception {

		// The manager is looked up from the singleton container on every call rather than held in
		// a field.
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		FaControllInfoManager fm = (FaControllInfoManager) s2Container
			.getComponent(FaControllInfoManager.class);
		FaControll faControll = fm.getFaControllInfo(condition.getKaiCode());
		
		// Output type 0 selects the per-row layout; every other value, not just 1, falls through
		// to the layout grouped by asset kind.
		if(condition.getOutputType() == 0){
			
			FA0110DepreciationStatementExcel layout = new FA0110DepreciationStatementExcel(lang);
			layout.createReport(list, condition, company, faControll);
			
			return layout.getBinary();
			
		} else{

			FA0110DepreciationStatementGroupByAssetKindExcel layout = new FA0110DepreciationStatementGroupByAssetKindExcel(lang);
			layout.createReport(list, condition, company, faControll);
			
			return layout.getBinary();
		}
	}
}
