/*
 * Builds the schedule ledger Excel file and returns it as bytes. getReport looks up
 * FaControllInfoManager in the Seasar2 singleton container and fetches the FaControll for the
 * condition's company code. It hands the list, condition, company and that FaControll to
 * FA0150ScheduleLedgerExcel and returns the layout's binary output. The singleton container must
 * already be set up when getReport runs.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans2.fa.entity.FaScheduleLedger;
import jp.co.zaltefen.trans2.fa.logic.info.FaScheduleLedgerSearchCondition;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.model.company.Company;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 償却計画履歴一覧のExcel作成のためのロジッククラス
 * 
 */
public class FA0150ScheduleLedgerExcelLogic {

	/** 言語 */
	protected String lang;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public FA0150ScheduleLedgerExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * Excelを作成する
	 * 
	 * @param lst 償却計画履歴一覧情報
	 * @param condition 条件
	 * @param company 会社情報
	 * @return 償却計画履歴一覧のExcelデータ
	 * @throws Exception
	 */
	public byte[] getReport(List<FaScheduleLedger> lst,
							FaScheduleLedgerSearchCondition condition,
							Company company) throws Exception {
		// 固定資産の管理情報を取得
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		FaControllInfoManager fm = (FaControllInfoManager)s2Container.getComponent(FaControllInfoManager.class);
		
		// 会社コードで絞り込み
		FaControll faControll = fm.getFaControllInfo(condition.getKaiCode());

		// Excelの作成
		FA0150ScheduleLedgerExcel layout = new FA0150ScheduleLedgerExcel(lang);
		// This layout takes its arguments in the order list, condition, company, faControll.
		layout.createReport(lst, condition, company, faControll);

		return layout.getBinary();
	}
}
