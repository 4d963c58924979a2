/*
 * Builds the compression schedule ledger Excel file and returns it as bytes. getReport takes
 * FaControllInfoManager from the Seasar2 singleton container and reads the FaControll for the
 * condition's company code. It passes that, with the list, condition and company, to
 * FA0160AssyukuScheduleLedgerExcel and returns the layout's binary output. The container must
 * already be set up before the call.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans2.fa.entity.FaAssyukuScheduleLedger;
import jp.co.zaltefen.trans2.fa.logic.info.FaAssyukuScheduleLedgerSearchCondition;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.model.company.Company;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 圧縮計画履歴一覧のExcel作成のためのロジッククラス
 * 
 */
public class FA0160AssyukuScheduleLedgerExcelLogic {
	
	/** 言語 */
	protected String lang;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public FA0160AssyukuScheduleLedgerExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * Excelを作成する
	 * 
	 * @param lst 圧縮計画履歴一覧情報
	 * @param condition 検索条件
	 * @param company 会社情報
	 * @return 圧縮計画履歴一覧情報のExcelデータ
	 * @throws Exception
	 */
	public byte[] getReport(List<FaAssyukuScheduleLedger> lst,
							FaAssyukuScheduleLedgerSearchCondition condition,
							Company company) throws Exception{
		
		// 固定資産の管理情報を取得
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		FaControllInfoManager fm = (FaControllInfoManager)s2Container.getComponent(FaControllInfoManager.class);
		
		// 会社コードで絞り込み
		FaControll faControll = fm.getFaControllInfo(condition.getKaiCode());

		// Excelの作成
		FA0160AssyukuScheduleLedgerExcel layout = new FA0160AssyukuScheduleLedgerExcel(lang);
		// Unlike the schedule ledger logic, this layout takes faControll second and the condition
		// third, so the argument order must not be copied from there.
		layout.createReport(lst, faControll, condition, company);

		return layout.getBinary();
	}
	
}
