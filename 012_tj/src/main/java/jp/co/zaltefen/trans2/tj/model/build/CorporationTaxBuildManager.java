/*
 * Gathers the corporation-tax statements selected in the build condition and turns them into XML
 * bytes. build asks each statement getter only when that statement's flag is set. Each helper
 * copies the company and date into the getter's own condition and maps a null or empty result to
 * null. The lists then go to the XML builder together with the condition's fiscal year.
 */
package jp.co.zaltefen.trans2.tj.model.build;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tj.model.balance.BalanceSheet;
import jp.co.zaltefen.trans2.tj.model.balance.BalanceSheetGetter;
import jp.co.zaltefen.trans2.tj.model.balance.BalanceSheetGetterCondition;
import jp.co.zaltefen.trans2.tj.model.balance.ChangesInNetAssetsStatement;
import jp.co.zaltefen.trans2.tj.model.balance.ChangesInNetAssetsStatementGetter;
import jp.co.zaltefen.trans2.tj.model.balance.ChangesInNetAssetsStatementGetterCondition;
import jp.co.zaltefen.trans2.tj.model.balance.ProfitAndLossStatement;
import jp.co.zaltefen.trans2.tj.model.balance.ProfitAndLossStatementGetter;
import jp.co.zaltefen.trans2.tj.model.balance.ProfitAndLossStatementGetterCondition;

/**
 * 法人税ビルド処理
 */
public class CorporationTaxBuildManager extends TModel {

	/**
	 * 法人税のビルドを行う。
	 * 
	 * @param condition 条件
	 * @return ビルド結果のXMLバイト郡
	 * @throws TException ビルド例外
	 */
	public byte[] build(CorporationTaxBuildCondition condition) throws TException {

		List<BalanceSheet> bsList = null;
		// A flag that is off and a statement that came back empty both leave the list null. The
		// builder treats the two cases alike and skips that section.
		if (condition.hasBs()) {
			bsList = getBs(condition);
		}
		List<ProfitAndLossStatement> plList = null;
		if (condition.hasPl()) {
			plList = getPl(condition);
		}
		List<ChangesInNetAssetsStatement> changesList = null;
		if (condition.hasChangesInNetAssets()) {
			changesList = getChangesInNetAssets(condition);
		}
		// Returns null rather than an empty document when nothing was selected or every selected
		// statement was empty, so callers must check for null.
		if (bsList == null && plList == null && changesList == null) {
			return null;
		}

		// ビルド処理
		CorporationTaxXMLBuilder builder = getComponent(CorporationTaxXMLBuilder.class);
		builder.setBS(bsList);
		builder.setPL(plList);
		builder.setChangesInNetAssets(changesList);
		byte[] bytes = builder.build(condition.getFiscalYear());
		return bytes;
	}

	/**
	 * 貸借対照表を取得する
	 * 
	 * @param condition
	 * @return 貸借対照表
	 * @throws TException
	 */
	protected List<BalanceSheet> getBs(CorporationTaxBuildCondition condition) throws TException {

		BalanceSheetGetterCondition c = getBalanceSheetGetterCondition(condition);
		BalanceSheetGetter getter = getComponent(BalanceSheetGetter.class);

		List<BalanceSheet> bs = getter.get(c);
		// Null and empty results both become null, which build uses to decide whether there is
		// anything to output.
		if (bs == null || bs.isEmpty()) {
			return null;
		}
		return bs;
	}

	/**
	 * 貸借対照表取得パラメータを取得する
	 * 
	 * @param condition
	 * @return 貸借対照表取得パラメータ
	 */
	protected BalanceSheetGetterCondition getBalanceSheetGetterCondition(CorporationTaxBuildCondition condition) {
		BalanceSheetGetterCondition c = new BalanceSheetGetterCondition();
		// Only company and date are carried over. The profit-and-loss and net-assets helpers copy
		// the same two fields.
		c.setCompany(condition.getCompany());
		c.setDate(condition.getDate());
		return c;
	}

	/**
	 * 損益計算書を取得する
	 * 
	 * @param condition
	 * @return 損益計算書
	 * @throws TException
	 */
	protected List<ProfitAndLossStatement> getPl(CorporationTaxBuildCondition condition) throws TException {
		ProfitAndLossStatementGetterCondition c = getProfitAndLossStatementGetterCondition(condition);
		ProfitAndLossStatementGetter getter = getComponent(ProfitAndLossStatementGetter.class);

		List<ProfitAndLossStatement> pl = getter.get(c);
		// Same null-or-empty rule as getBs, so an empty profit-and-loss result counts as not
		// selected.
		if (pl == null || pl.isEmpty()) {
			return null;
		}
		return pl;
	}

	/**
	 * 損益計算書取得パラメータを取得する
	 * 
	 * @param condition
	 * @return 損益計算書取得パラメータ
	 */
	protected ProfitAndLossStatementGetterCondition getProfitAndLossStatementGetterCondition(CorporationTaxBuildCondition condition) {
		ProfitAndLossStatementGetterCondition c = new ProfitAndLossStatementGetterCondition();
		c.setCompany(condition.getCompany());
		c.setDate(condition.getDate());
		return c;
	}

	/**
	 * 変動計算書を取得する
	 * 
	 * @param condition
	 * @return 変動計算書
	 * @throws TException
	 */
	protected List<ChangesInNetAssetsStatement> getChangesInNetAssets(CorporationTaxBuildCondition condition) throws TException {
		ChangesInNetAssetsStatementGetterCondition c = getChangesInNetAssetsStatementGetterCondition(condition);
		ChangesInNetAssetsStatementGetter getter = getComponent(ChangesInNetAssetsStatementGetter.class);

		List<ChangesInNetAssetsStatement> cs = getter.get(c);
		// Same null-or-empty rule as getBs, applied to the net-assets statement.
		if (cs == null || cs.isEmpty()) {
			return null;
		}
		return cs;
	}

	/**
	 * 変動計算書取得パラメータを取得する
	 * 
	 * @param condition
	 * @return 変動計算書取得パラメータ
	 */
	protected ChangesInNetAssetsStatementGetterCondition getChangesInNetAssetsStatementGetterCondition(CorporationTaxBuildCondition condition) {
		ChangesInNetAssetsStatementGetterCondition c = new ChangesInNetAssetsStatementGetterCondition();
		c.setCompany(condition.getCompany());
		c.setDate(condition.getDate());
		return c;
	}

}
