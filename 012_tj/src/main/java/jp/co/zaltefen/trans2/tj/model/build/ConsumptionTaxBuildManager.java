/*
 * Produces consumption-tax XML for one company. It reads declaration and deduction records from
 * the start of the fiscal period up to the date DateUtil.getLastDate gives for the condition date.
 * Both lists go to the XML builder together with the fiscal year.
 */
package jp.co.zaltefen.trans2.tj.model.build;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tj.model.tax.IfConsumptionTax;
import jp.co.zaltefen.trans2.tj.model.tax.IfConsumptionTaxCondition;
import jp.co.zaltefen.trans2.tj.model.tax.IfConsumptionTaxDao;

/**
 * XMLビルドManager
 */
public class ConsumptionTaxBuildManager extends TModel {

	/**
	 * XML生成
	 * 
	 * @param condition 条件
	 * @return XML (対象データが無い場合はnull)
	 * @throws TException
	 */
	public byte[] build(ConsumptionTaxBuildCondition condition) throws TException {

		IfConsumptionTaxCondition ifcondition = new IfConsumptionTaxCondition();
		ifcondition.setCompanyCode(condition.getCompany().getCode());
		// The range starts at the beginning of the fiscal period that contains the condition date.
		ifcondition.setDateFrom(condition.getCompany().getFiscalPeriod().getDateBeginningOfPeriod(condition.getDate()));
		ifcondition.setDateTo(DateUtil.getLastDate(condition.getDate()));

		IfConsumptionTaxDao dao = (IfConsumptionTaxDao) getComponent(IfConsumptionTaxDao.class);
		List<IfConsumptionTax> declaration = dao.getShinkoku(ifcondition);
		List<IfConsumptionTax> deduction = dao.getKojoShomei(ifcondition);
		
		// The method returns null only when both lists are empty. If either list has data, the XML
		// is still built.
		if(Util.isNullOrEmpty(declaration) && Util.isNullOrEmpty(deduction)){
			return null;
		}

		// XMLビルダー取得
		ConsumptionTaxXMLBuilder builder = (ConsumptionTaxXMLBuilder) getComponent(ConsumptionTaxXMLBuilder.class);

		// データ設定
		builder.setData(declaration, deduction);

		// 生成
		byte[] bytes = builder.build(condition.getFiscalYear());

		return bytes;
	}

}
