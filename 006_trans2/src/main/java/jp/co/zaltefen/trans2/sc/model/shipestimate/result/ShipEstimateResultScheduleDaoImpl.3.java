package jp.co.zaltefen.trans2.sc.model.shipestimate.result;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.sc.define.SumCurrencyDivision;

/**
 * Builds the select columns that convert the EST, OW and OD monthly amounts of both currencies
 * into one collecting currency and add them together. companyInfo supplies the decimal places used
 * when rounding the converted part.
 */
public class ShipEstimateResultScheduleDaoImpl extends TModel implements ShipEstimateResultScheduleDao {

	/** 会社情報 */
	protected Company companyInfo = null;

	/**
	 * 集計通貨に応じた集計SQL作成
	 * @param condition 検索条件
	 * @return 集計SQLの作成
	 */
	protected SQLCreator getSumData(ShipEstimateResultCondition condition) {
		// Preconditions: companyInfo must be assigned before this is called, because both branches
		// read the JPY or USD decimal places from it, and at its initial null the first such call
		// throws NullPointerException. The text of condition.getRate() is pasted into every term,
		// so it must be a number whose string form is valid SQL. Only SumCurrencyDivision.JPY
		// takes the first branch; any other collecting currency takes the USD branch. The fragment
		// names EST_, OW_ and OD_ columns for months 1 to 12 in both currencies without a table
		// prefix, so the query it goes into must expose all of them.
		SQLCreator sql = new SQLCreator();

		// 金額は小数点指定端数処理：四捨五入
		String sqlFraction = "ROUND";

		// 集計通貨がJPYの場合はUSD金額をレートで換算して加算、それ以外はJPY金額をレートで換算して加算する
		if (condition.getSumCur() == SumCurrencyDivision.JPY) {
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_1 + " + sqlFraction + " ( EST_USD_1 * " + condition.getRate());
			// The rate goes into the SQL text, but the number of decimal places is bound as a
			// parameter: each "?" is paired with the value passed in the same add call, in the
			// order the add calls run. One branch binds 96 values, which is 12 monthly and 12
			// summed terms for each of EST, OW, OD and TOTAL. Adding, removing or reordering a
			// term shifts every later parameter.
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			// This parenthesis closes the ROUND call opened two lines up, and the alias follows it
			// directly. So only the converted USD part is rounded, and the JPY amount is added as
			// stored.
			sql.add("	) EST_1,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_2 + " + sqlFraction + " ( EST_USD_2 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_2,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_3 + " + sqlFraction + " ( EST_USD_3 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_3,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_4 + " + sqlFraction + " ( EST_USD_4 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_4,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_5 + " + sqlFraction + " ( EST_USD_5 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_5,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_6 + " + sqlFraction + " ( EST_USD_6 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_6,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_7 + " + sqlFraction + " ( EST_USD_7 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_7,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_8 + " + sqlFraction + " ( EST_USD_8 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_8,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_9 + " + sqlFraction + " ( EST_USD_9 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_9,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_10 + " + sqlFraction + " ( EST_USD_10 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_10,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_11 + " + sqlFraction + " ( EST_USD_11 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_11,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	EST_JPY_12 + " + sqlFraction + " ( EST_USD_12 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST_12,");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_1 + " + sqlFraction + " ( EST_USD_1 * " + condition.getRate());
			// The yearly EST column repeats the twelve monthly expressions joined with "+", each
			// rounded on its own before adding, so EST always equals the sum of EST_1 to EST_12 as
			// returned. Example with rate 145.37 and 0 JPY decimal places: EST_USD_1 = 10 gives
			// 1453.7, which rounds to 1454. With EST_JPY_1 = 1000 the month is 2454, and that same
			// 2454 is what enters EST.
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_2 + " + sqlFraction + " ( EST_USD_2 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_3 + " + sqlFraction + " ( EST_USD_3 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_4 + " + sqlFraction + " ( EST_USD_4 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_5 + " + sqlFraction + " ( EST_USD_5 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_6 + " + sqlFraction + " ( EST_USD_6 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_7 + " + sqlFraction + " ( EST_USD_7 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_8 + " + sqlFraction + " ( EST_USD_8 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_9 + " + sqlFraction + " ( EST_USD_9 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_10 + " + sqlFraction + " ( EST_USD_10 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_11 + " + sqlFraction + " ( EST_USD_11 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:EST_JPY_n+ROUND(EST_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	EST_JPY_12 + " + sqlFraction + " ( EST_USD_12 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) EST,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_1 + " + sqlFraction + " ( OW_USD_1 * " + condition.getRate());
			// OW and OD are converted with the same pattern as EST: one ROUND per month, then the
			// twelve rounded terms summed for the yearly column.
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_1,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_2 + " + sqlFraction + " ( OW_USD_2 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_2,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_3 + " + sqlFraction + " ( OW_USD_3 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_3,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_4 + " + sqlFraction + " ( OW_USD_4 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_4,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_5 + " + sqlFraction + " ( OW_USD_5 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_5,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_6 + " + sqlFraction + " ( OW_USD_6 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_6,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_7 + " + sqlFraction + " ( OW_USD_7 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_7,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_8 + " + sqlFraction + " ( OW_USD_8 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_8,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_9 + " + sqlFraction + " ( OW_USD_9 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_9,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_10 + " + sqlFraction + " ( OW_USD_10 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_10,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_11 + " + sqlFraction + " ( OW_USD_11 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_11,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OW_JPY_12 + " + sqlFraction + " ( OW_USD_12 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW_12,");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_1 + " + sqlFraction + " ( OW_USD_1 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_2 + " + sqlFraction + " ( OW_USD_2 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_3 + " + sqlFraction + " ( OW_USD_3 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_4 + " + sqlFraction + " ( OW_USD_4 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_5 + " + sqlFraction + " ( OW_USD_5 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_6 + " + sqlFraction + " ( OW_USD_6 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_7 + " + sqlFraction + " ( OW_USD_7 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_8 + " + sqlFraction + " ( OW_USD_8 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_9 + " + sqlFraction + " ( OW_USD_9 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_10 + " + sqlFraction + " ( OW_USD_10 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_11 + " + sqlFraction + " ( OW_USD_11 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+ROUND(OW_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OW_JPY_12 + " + sqlFraction + " ( OW_USD_12 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OW,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_1 + " + sqlFraction + " ( OD_USD_1 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_1,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_2 + " + sqlFraction + " ( OD_USD_2 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_2,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_3 + " + sqlFraction + " ( OD_USD_3 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_3,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_4 + " + sqlFraction + " ( OD_USD_4 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_4,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_5 + " + sqlFraction + " ( OD_USD_5 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_5,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_6 + " + sqlFraction + " ( OD_USD_6 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_6,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_7 + " + sqlFraction + " ( OD_USD_7 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_7,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_8 + " + sqlFraction + " ( OD_USD_8 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_8,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_9 + " + sqlFraction + " ( OD_USD_9 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_9,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_10 + " + sqlFraction + " ( OD_USD_10 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_10,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_11 + " + sqlFraction + " ( OD_USD_11 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_11,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点)
			sql.add("	OD_JPY_12 + " + sqlFraction + " ( OD_USD_12 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD_12,");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_1 + " + sqlFraction + " ( OD_USD_1 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_2 + " + sqlFraction + " ( OD_USD_2 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_3 + " + sqlFraction + " ( OD_USD_3 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_4 + " + sqlFraction + " ( OD_USD_4 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_5 + " + sqlFraction + " ( OD_USD_5 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_6 + " + sqlFraction + " ( OD_USD_6 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_7 + " + sqlFraction + " ( OD_USD_7 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_8 + " + sqlFraction + " ( OD_USD_8 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_9 + " + sqlFraction + " ( OD_USD_9 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_10 + " + sqlFraction + " ( OD_USD_10 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_11 + " + sqlFraction + " ( OD_USD_11 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OD_JPY_n+ROUND(OD_USD_n * USD_JPYレート,JPY小数点) 合計
			sql.add("	OD_JPY_12 + " + sqlFraction + " ( OD_USD_12 * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) OD,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_1 + OD_JPY_1 + " + sqlFraction + " (( OW_USD_1 + OD_USD_1 ) * " + condition.getRate());
			// TOTAL_n adds OW_USD_n and OD_USD_n first, then converts and rounds once. It does not
			// add the already rounded OW_n and OD_n, so TOTAL_n can differ from OW_n + OD_n by one
			// unit of the last decimal place. Example with rate 100, 0 decimal places and all JPY
			// amounts 0: OW_USD_n = OD_USD_n = 0.004 gives 0.4 each, so OW_n and OD_n are both 0,
			// while TOTAL_n rounds 0.8 to 1.
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_1,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_2 + OD_JPY_2 + " + sqlFraction + " (( OW_USD_2 + OD_USD_2 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_2,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_3 + OD_JPY_3 + " + sqlFraction + " (( OW_USD_3 + OD_USD_3 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_3,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_4 + OD_JPY_4 + " + sqlFraction + " (( OW_USD_4 + OD_USD_4 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_4,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_5 + OD_JPY_5 + " + sqlFraction + " (( OW_USD_5 + OD_USD_5 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_5,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_6 + OD_JPY_6 + " + sqlFraction + " (( OW_USD_6 + OD_USD_6 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_6,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_7 + OD_JPY_7 + " + sqlFraction + " (( OW_USD_7 + OD_USD_7 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_7,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_8 + OD_JPY_8 + " + sqlFraction + " (( OW_USD_8 + OD_USD_8 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_8,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_9 + OD_JPY_9 + " + sqlFraction + " (( OW_USD_9 + OD_USD_9 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_9,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_10 + OD_JPY_10 + " + sqlFraction + " (( OW_USD_10 + OD_USD_10 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_10,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_11 + OD_JPY_11 + " + sqlFraction + " (( OW_USD_11 + OD_USD_11 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_11,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点)
			sql.add(
				"	OW_JPY_12 + OD_JPY_12 + " + sqlFraction + " (( OW_USD_12 + OD_USD_12 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) TOTAL_12,");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_1 + OD_JPY_1 + " + sqlFraction + " (( OW_USD_1 + OD_USD_1 ) * " + condition.getRate());
			// TOTAL is built from the same twelve TOTAL_n expressions. It therefore matches the
			// sum of TOTAL_1 to TOTAL_12, but for the reason given at TOTAL_1 it need not match OW
			// + OD.
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_2 + OD_JPY_2 + " + sqlFraction + " (( OW_USD_2 + OD_USD_2 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_3 + OD_JPY_3 + " + sqlFraction + " (( OW_USD_3 + OD_USD_3 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_4 + OD_JPY_4 + " + sqlFraction + " (( OW_USD_4 + OD_USD_4 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_5 + OD_JPY_5 + " + sqlFraction + " (( OW_USD_5 + OD_USD_5 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_6 + OD_JPY_6 + " + sqlFraction + " (( OW_USD_6 + OD_USD_6 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_7 + OD_JPY_7 + " + sqlFraction + " (( OW_USD_7 + OD_USD_7 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_8 + OD_JPY_8 + " + sqlFraction + " (( OW_USD_8 + OD_USD_8 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_9 + OD_JPY_9 + " + sqlFraction + " (( OW_USD_9 + OD_USD_9 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_10 + OD_JPY_10 + " + sqlFraction + " (( OW_USD_10 + OD_USD_10 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_11 + OD_JPY_11 + " + sqlFraction + " (( OW_USD_11 + OD_USD_11 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			sql.add("	) + ");
			// JPY:OW_JPY_n+OD_JPY_n+ROUND((OW_USD_n+OD_USD_n)*USD_JPYレート,JPY小数点) 合計
			sql.add(
				"	OW_JPY_12 + OD_JPY_12 + " + sqlFraction + " (( OW_USD_12 + OD_USD_12 ) * " + condition.getRate());
			sql.add("	 ,?", companyInfo.getJPY().getDecimalPoint());
			// Every column ends with a comma, this last one included, so the returned text cannot
			// close a SELECT list by itself. The caller has to place at least one more select item
			// after it.
			sql.add("	) TOTAL,");
		} else {

			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_1 + " + sqlFraction + " ( EST_JPY_1 / " + condition.getRate());
			// In this branch JPY amounts are divided by the rate and rounded to the USD decimal
			// places, so the rate must not be zero here. A zero rate turns every converted term
			// into a division by zero in the database. The column aliases are the same as in the
			// JPY branch, so code reading the result does not depend on which currency was chosen.
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_1,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_2 + " + sqlFraction + " ( EST_JPY_2 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_2,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_3 + " + sqlFraction + " ( EST_JPY_3 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_3,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_4 + " + sqlFraction + " ( EST_JPY_4 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_4,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_5 + " + sqlFraction + " ( EST_JPY_5 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_5,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_6 + " + sqlFraction + " ( EST_JPY_6 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_6,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_7 + " + sqlFraction + " ( EST_JPY_7 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_7,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_8 + " + sqlFraction + " ( EST_JPY_8 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_8,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_9 + " + sqlFraction + " ( EST_JPY_9 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_9,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_10 + " + sqlFraction + " ( EST_JPY_10 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_10,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_11 + " + sqlFraction + " ( EST_JPY_11 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_11,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	EST_USD_12 + " + sqlFraction + " ( EST_JPY_12 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST_12,");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_1 + " + sqlFraction + " ( EST_JPY_1 / " + condition.getRate());
			// The yearly EST in USD sums the twelve separately rounded monthly terms. Example with
			// rate 150 and 2 USD decimal places: EST_JPY_1 = 100 gives 0.6666..., which rounds to
			// 0.67. Adding EST_USD_1 = 5 gives 5.67, both for EST_1 and for its share of EST.
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_2 + " + sqlFraction + " ( EST_JPY_2 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_3 + " + sqlFraction + " ( EST_JPY_3 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_4 + " + sqlFraction + " ( EST_JPY_4 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_5 + " + sqlFraction + " ( EST_JPY_5 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_6 + " + sqlFraction + " ( EST_JPY_6 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_7 + " + sqlFraction + " ( EST_JPY_7 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_8 + " + sqlFraction + " ( EST_JPY_8 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_9 + " + sqlFraction + " ( EST_JPY_9 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_10 + " + sqlFraction + " ( EST_JPY_10 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_11 + " + sqlFraction + " ( EST_JPY_11 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:EST_USD_n+ROUND(EST_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	EST_USD_12 + " + sqlFraction + " ( EST_JPY_12 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) EST,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_1 + " + sqlFraction + " ( OW_JPY_1 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_1,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_2 + " + sqlFraction + " ( OW_JPY_2 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_2,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_3 + " + sqlFraction + " ( OW_JPY_3 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_3,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_4 + " + sqlFraction + " ( OW_JPY_4 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_4,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_5 + " + sqlFraction + " ( OW_JPY_5 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_5,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_6 + " + sqlFraction + " ( OW_JPY_6 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_6,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_7 + " + sqlFraction + " ( OW_JPY_7 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_7,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_8 + " + sqlFraction + " ( OW_JPY_8 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_8,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_9 + " + sqlFraction + " ( OW_JPY_9 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_9,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_10 + " + sqlFraction + " ( OW_JPY_10 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_10,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_11 + " + sqlFraction + " ( OW_JPY_11 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_11,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OW_USD_12 + " + sqlFraction + " ( OW_JPY_12 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW_12,");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_1 + " + sqlFraction + " ( OW_JPY_1 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_2 + " + sqlFraction + " ( OW_JPY_2 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_3 + " + sqlFraction + " ( OW_JPY_3 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_4 + " + sqlFraction + " ( OW_JPY_4 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_5 + " + sqlFraction + " ( OW_JPY_5 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_6 + " + sqlFraction + " ( OW_JPY_6 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_7 + " + sqlFraction + " ( OW_JPY_7 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_8 + " + sqlFraction + " ( OW_JPY_8 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_9 + " + sqlFraction + " ( OW_JPY_9 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_10 + " + sqlFraction + " ( OW_JPY_10 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_11 + " + sqlFraction + " ( OW_JPY_11 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+ROUND(OW_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OW_USD_12 + " + sqlFraction + " ( OW_JPY_12 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OW,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_1 + " + sqlFraction + " ( OD_JPY_1 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_1,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_2 + " + sqlFraction + " ( OD_JPY_2 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_2,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_3 + " + sqlFraction + " ( OD_JPY_3 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_3,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_4 + " + sqlFraction + " ( OD_JPY_4 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_4,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_5 + " + sqlFraction + " ( OD_JPY_5 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_5,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_6 + " + sqlFraction + " ( OD_JPY_6 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_6,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_7 + " + sqlFraction + " ( OD_JPY_7 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_7,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_8 + " + sqlFraction + " ( OD_JPY_8 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_8,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_9 + " + sqlFraction + " ( OD_JPY_9 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_9,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_10 + " + sqlFraction + " ( OD_JPY_10 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_10,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_11 + " + sqlFraction + " ( OD_JPY_11 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_11,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点)
			sql.add("	OD_USD_12 + " + sqlFraction + " ( OD_JPY_12 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD_12,");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_1 + " + sqlFraction + " ( OD_JPY_1 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_2 + " + sqlFraction + " ( OD_JPY_2 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_3 + " + sqlFraction + " ( OD_JPY_3 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_4 + " + sqlFraction + " ( OD_JPY_4 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_5 + " + sqlFraction + " ( OD_JPY_5 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_6 + " + sqlFraction + " ( OD_JPY_6 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_7 + " + sqlFraction + " ( OD_JPY_7 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_8 + " + sqlFraction + " ( OD_JPY_8 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_9 + " + sqlFraction + " ( OD_JPY_9 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_10 + " + sqlFraction + " ( OD_JPY_10 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_11 + " + sqlFraction + " ( OD_JPY_11 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OD_USD_n+ROUND(OD_JPY_n / USD_JPYレート,USD小数点) 合計
			sql.add("	OD_USD_12 + " + sqlFraction + " ( OD_JPY_12 / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) OD,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_1 + OD_USD_1 + " + sqlFraction + " (( OW_JPY_1 + OD_JPY_1 ) / " + condition.getRate());
			// As in the JPY branch, the OW and OD JPY amounts are added before dividing and
			// rounding once, so TOTAL_n can differ from OW_n + OD_n by one unit. Example with rate
			// 1000, 2 USD decimal places and all USD amounts 0: OW_JPY_n = OD_JPY_n = 4 gives
			// 0.004 each, which rounds to 0.00, while TOTAL_n rounds 0.008 to 0.01.
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_1,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_2 + OD_USD_2 + " + sqlFraction + " (( OW_JPY_2 + OD_JPY_2 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_2,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_3 + OD_USD_3 + " + sqlFraction + " (( OW_JPY_3 + OD_JPY_3 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_3,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_4 + OD_USD_4 + " + sqlFraction + " (( OW_JPY_4 + OD_JPY_4 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_4,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_5 + OD_USD_5 + " + sqlFraction + " (( OW_JPY_5 + OD_JPY_5 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_5,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_6 + OD_USD_6 + " + sqlFraction + " (( OW_JPY_6 + OD_JPY_6 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_6,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_7 + OD_USD_7 + " + sqlFraction + " (( OW_JPY_7 + OD_JPY_7 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	          ) TOTAL_7,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_8 + OD_USD_8 + " + sqlFraction + " (( OW_JPY_8 + OD_JPY_8 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_8,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_9 + OD_USD_9 + " + sqlFraction + " (( OW_JPY_9 + OD_JPY_9 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_9,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_10 + OD_USD_10 + " + sqlFraction + " (( OW_JPY_10 + OD_JPY_10 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_10,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_11 + OD_USD_11 + " + sqlFraction + " (( OW_JPY_11 + OD_JPY_11 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_11,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点)
			sql.add(
				"	OW_USD_12 + OD_USD_12 + " + sqlFraction + " (( OW_JPY_12 + OD_JPY_12 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL_12,");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_1 + OD_USD_1 + " + sqlFraction + " (( OW_JPY_1 + OD_JPY_1 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_2 + OD_USD_2 + " + sqlFraction + " (( OW_JPY_2 + OD_JPY_2 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_3 + OD_USD_3 + " + sqlFraction + " (( OW_JPY_3 + OD_JPY_3 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_4 + OD_USD_4 + " + sqlFraction + " (( OW_JPY_4 + OD_JPY_4 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_5 + OD_USD_5 + " + sqlFraction + " (( OW_JPY_5 + OD_JPY_5 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_6 + OD_USD_6 + " + sqlFraction + " (( OW_JPY_6 + OD_JPY_6 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_7 + OD_USD_7 + " + sqlFraction + " (( OW_JPY_7 + OD_JPY_7 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_8 + OD_USD_8 + " + sqlFraction + " (( OW_JPY_8 + OD_JPY_8 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_9 + OD_USD_9 + " + sqlFraction + " (( OW_JPY_9 + OD_JPY_9 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_10 + OD_USD_10 + " + sqlFraction + " (( OW_JPY_10 + OD_JPY_10 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_11 + OD_USD_11 + " + sqlFraction + " (( OW_JPY_11 + OD_JPY_11 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) + ");
			// USD:OW_USD_n+OD_USD_n+ROUND((OW_JPY_n+OD_JPY_n)/USD_JPYレート,USD小数点) 合計
			sql.add(
				"	OW_USD_12 + OD_USD_12 + " + sqlFraction + " (( OW_JPY_12 + OD_JPY_12 ) / " + condition.getRate());
			sql.add("	 ,?", companyInfo.getUSD().getDecimalPoint());
			sql.add("	) TOTAL,");
		}

		// The SQLCreator carries both the column text and the bound decimal-place values. A new
		// instance is created on every call, so nothing built here is shared between calls.
		return sql;
	}
}
