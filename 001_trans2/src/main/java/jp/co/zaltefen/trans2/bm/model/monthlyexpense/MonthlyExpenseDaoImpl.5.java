package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.define.EvaluationType;
import jp.co.zaltefen.trans2.bm.define.TateType;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.BM_BUNKER_DTL;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.vessel.Vessel;

/**
 * Monthly expense DAO implementation. Maps result rows into BOM detail objects and calculates
 * the additional bunker adjustment entries.
 */
public class MonthlyExpenseDaoImpl extends TModel implements MonthlyExpenseDao {

	/**
	 * Maps each row to one detail with its department, vessel and oil type. Null quantities become
	 * zero, so later arithmetic needs no null checks. An empty result set yields an empty list.
	 */
	protected List<BM_BOM_DTL> mappingBomTmp(ResultSet rs) throws SQLException {
		List<BM_BOM_DTL> bomTmp = new ArrayList<>();
		BM_BOM_DTL detail = new BM_BOM_DTL();
		while (rs.next()) {
			detail = new BM_BOM_DTL();

			Department dep = new Department();
			dep.setCode(rs.getString("DEP_CODE"));
			dep.setName(rs.getString("DEP_NAME"));
			dep.setNames(rs.getString("DEP_NAME_S"));
			detail.setDepartment(dep);

			Vessel ves = new Vessel();
			ves.setCode(rs.getString("VESSEL_CODE"));
			ves.setName(rs.getString("VESSEL_NAME"));
			ves.setNames(rs.getString("VESSEL_NAME_S"));
			detail.setVessel(ves);

			OilType oil = new OilType();
			oil.setOilType(rs.getString("OIL_TYPE_KBN"));
			oil.setOilTypeName(rs.getString("OIL_TYPE_NAME"));
			oil.setOilTypeNames(rs.getString("OIL_TYPE_NAME_S"));
			oil.setTateType(rs.getInt("OIL_TATE_KBN"));
			oil.setEvlType(rs.getInt("OIL_EVL_KBN"));
			detail.setOilType(oil);

			detail.setCompanyCode(rs.getString("KAI_CODE"));
			detail.setDenDate(rs.getString("DEN_YM"));
			// 更新区分
			detail.setUpdateKbn(rs.getInt("UPD_KBN"));
			// 1：期首BOM
			detail.setBeforeBom(DecimalUtil.avoidNull(rs.getBigDecimal("SURYO")));
			// 2：期末BOM
			detail.setBom(DecimalUtil.avoidNull(rs.getBigDecimal("BOM")));
			// 3：出庫分BOM
			detail.setLastSupply(DecimalUtil.avoidNull(rs.getBigDecimal("LASTSUPPLY")));
			// 4：搭載分
			detail.setTouSupply(DecimalUtil.avoidNull(rs.getBigDecimal("SUPPLY")));
			// 最終給油日
			detail.setEndDate(rs.getTimestamp("END_DATE"));

			bomTmp.add(detail);
		}
		return bomTmp;
	}

	/**
	 * Builds one adjustment row per rate, currency and cost for each BOM row. Line numbers in
	 * gyoNo and costNoneGyoNo are never reset, so numbering runs on across all BOM rows.
	 */
	protected List<BM_BOM_DTL> mappingAdditional(Connection conn, List<BM_BOM_DTL> bomTmp,
		MonthlyExpenseCondition condition) throws TException {
		List<BM_BOM_DTL> bomList = new ArrayList<>();
		// 数量
		BigDecimal consumption = BigDecimal.ZERO;
		// 使用量
		BigDecimal cons = BigDecimal.ZERO;
		// 累計数量
		BigDecimal preOil = BigDecimal.ZERO;
		// 預残金額 = 使用量×消費金
		BigDecimal amount = BigDecimal.ZERO;
		// 鍵通貨の場合：預残合計金額 = 使用量×消費単価（１）
		// 邦貨の場合：0
		BigDecimal keyAmount = BigDecimal.ZERO;
		BM_BUNKER_DTL bun = new BM_BUNKER_DTL();
		List<BM_BUNKER_DTL> list = new ArrayList<>();
		List<BM_BUNKER_DTL> bunDetal = new ArrayList<>();
		List<BM_BOM_DTL> bomAjustList = new ArrayList<>();
		BM_BOM_DTL bomAjust = new BM_BOM_DTL();
		Map<String, List<BigDecimal>> costMap = new HashMap<>();
		Map<String, Integer> endMap = new HashMap<>();

		// 伝票仕訳論番号
		int gyoNo = 0;
		// 非評価仕訳の仕訳論番号
		int costNoneGyoNo = 1;

		for (BM_BOM_DTL bom : bomTmp) {
			// 全体を共通項目の値を設定
			// 会社
			bom.setCompanyCode(getCompany().getCode());
			// 伝票日付=当月末
			bom.setSlipDate(DateUtil.getLastDate(DateUtil.toDateNE(bom.getDenDate())));
			// 集計開始日
			Date strDate = getStrDate(bom.getDenDate());
			bom.setSlipDateFrom(strDate);
			// 当月末
			bom.setSlipDateTo(DateUtil.getLastDate(DateUtil.toDateNE(bom.getDenDate())));

			// 之前給油日前後データを検索
			try {
				bunDetal = getMonthlyExpense(conn, bom);
			} catch (TException e) {
				e.printStackTrace();
			}

			// 消費開始済みフラグ
			boolean hasConsumption = false;
			// 取得した仕訳合計数量から期末BOMを引いた値
			BigDecimal checkOil = BigDecimal.ZERO;
			// 期首BOM-期末残高=0
			boolean isZero = false;

			for (BM_BUNKER_DTL bean : bunDetal) {
				checkOil = checkOil.add(bean.getSuryo());
			}

			// Example: detail quantities 30 and 50 with closing BOM 20 give checkOil 60. An
			// opening BOM of 60 then sets isZero.
			checkOil = checkOil.subtract(bom.getBom());

			if (DecimalUtil.isZero(bom.getBeforeBom().subtract(checkOil))) {
				isZero = true;
			}

			Map<String, BigDecimal> suryoMap = checkSuryo(bunDetal);

			// 期首を遍歴して判定
			BigDecimal suryocheck = BigDecimal.ZERO;

			for (BM_BUNKER_DTL bean : bunDetal) {
				// 期首計算用
				suryocheck = suryoMap.get(bean.getCurCode() + bean.getCost().toString());
				// Details whose currency-and-cost total in suryoMap is null or zero get no entry.
				if (DecimalUtil.isNullOrZero(suryocheck)) {
					continue;
				}

				// 期首累計:仕訳数量
				preOil = preOil.add(DecimalUtil.toBigDecimalNVL(bean.getSuryo()));

				// 数量
				if (hasConsumption || preOil.compareTo(bom.getBom()) > 0) {
					cons = preOil.subtract(bom.getBom());
					hasConsumption = true;
				} else {
					cons = BigDecimal.ZERO;
					amount = BigDecimal.ZERO;
					keyAmount = BigDecimal.ZERO;
					// amount was just set to zero, so entries from this branch always take
					// costNoneGyoNo.
					bun = makeBunkerBookDetail(conn, condition, bom, bean, consumption, amount, keyAmount);
					// 仕訳閲号空き番防止
					if (DecimalUtil.isNullOrZero(bean.getCost()) || DecimalUtil.isNullOrZero(amount) ||
						bean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
						// 評価なしの場合、通し番号を設定
						bun.setGyoNo(costNoneGyoNo++);
					} else {
						// Valued entries count from 0. Unvalued or ADVANCE entries use a separate
						// counter from 1, so neither sequence has gaps.
						bun.setGyoNo(gyoNo++);
					}
					preOil = preOil.subtract(cons);
					bun.setSuryo(preOil);
					bun.setConsumption(BigDecimal.ZERO.subtract(cons));
					list.add(bun);
					continue;
				}

				BigDecimal preFuelAmount = BigDecimal.ZERO;

				// 消費単価
				BM_BOM_DTL fuelAmount = new BM_BOM_DTL();
				// ＬＣ:最終仕入原価(最後の残の場合際追明細を取得)
				boolean isSaisyu = bean.getOilType().getEvlType() == EvaluationType.LcMethod.getIntValue();
				// 期首BOMと残高が一致するLC法の場合
				if(isZero && isSaisyu){
					// 仕入明細の金額をそのまま取得
					fuelAmount.setKeyFuelExpense(bean.getKin());
					fuelAmount.setFuelExpense(bean.getInKin());
				} else {
					// Example: cons 10 at cost 500 gives 5000.
					preFuelAmount = cons.multiply(bean.getCost());
					try {
						fuelAmount = getAmount(conn, bean, bom, preFuelAmount);
					} catch (TException e) {
						e.printStackTrace();
					}
				}

				// Null expenses, including those left when getAmount fails, become zero.
				amount = DecimalUtil.avoidNull(fuelAmount.getFuelExpense());
				keyAmount = DecimalUtil.avoidNull(fuelAmount.getKeyFuelExpense());

				bun = makeBunkerBookDetail(conn, condition, bom, bean, consumption, amount, keyAmount);
				// 仕訳閲号空き番防止
				if (DecimalUtil.isNullOrZero(bean.getCost()) || DecimalUtil.isNullOrZero(amount) ||
					bean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
					// 評価なしの場合、通し番号を設定
					bun.setGyoNo(costNoneGyoNo++);
				} else {
					bun.setGyoNo(gyoNo++);
				}
				preOil = preOil.subtract(cons);
				bun.setSuryo(preOil);
				bun.setConsumption(BigDecimal.ZERO.subtract(cons));
				list.add(bun);
			}
			// 明細が作成されなかった場合
			if (list.size() == 0) {
				cons = BigDecimal.ZERO;
				preOil = BigDecimal.ZERO;
				amount = BigDecimal.ZERO;
				keyAmount = BigDecimal.ZERO;

				for (BM_BUNKER_DTL bean : bunDetal) {
					cons = BigDecimal.ZERO;
					amount = BigDecimal.ZERO;
					keyAmount = BigDecimal.ZERO;

					bun = makeBunkerBookDetail(conn, condition, bom, bean, consumption, amount, keyAmount);
					// 仕訳閲号空き番防止
					if (DecimalUtil.isNullOrZero(bean.getCost()) || DecimalUtil.isNullOrZero(amount) ||
						bean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
						// 評価なしの場合、通し番号を設定
						bun.setGyoNo(costNoneGyoNo++);
					} else {
						bun.setGyoNo(gyoNo++);
					}
					preOil = preOil.subtract(cons);
					bun.setSuryo(preOil);
					bun.setConsumption(BigDecimal.ZERO.subtract(cons));
					list.add(bun);
				}
			}

			// MAP用
			List<BigDecimal> kinlist = new ArrayList<>();
			List<BigDecimal> kintemp = new ArrayList<>();
			// 計算用
			String cur = null;
			BigDecimal kin = BigDecimal.ZERO;
			BigDecimal inkin = BigDecimal.ZERO;
			BigDecimal sKin = BigDecimal.ZERO;
			BigDecimal sInkin = BigDecimal.ZERO;

			for (BM_BUNKER_DTL data : list) {
				// 最初一行
				if (Util.isNullOrEmpty(cur)) {
					// The key is rate, currency and cost as text. BigDecimal.toString keeps the
					// scale, so 1.0 and 1.00 make different keys.
					cur = data.getCurRate().toString() + data.getCurCode() + data.getCost().toString();
					// 該当通貨の金額を算出
					kin = data.getKin().negate();
					inkin = data.getInKin().negate();
					// 該当通貨の金額を算出後LC法の場合は、在庫計算への金属別借方金額を計算
					if(data.getOilType().getEvlType() == EvaluationType.LcMethod.getIntValue()) {
						// 在庫の金額のみマイナスを乗じない
						sKin = DecimalUtil.avoidNull(data.getStockKin());
						sInkin = DecimalUtil.avoidNull(data.getStockInKin());
					}

					// Slots 0 to 4 hold the negated kin, the negated inKin, the stock kin, the
					// stock inKin and the rate. Later code reads them by index.
					kinlist.add(kin);
					kinlist.add(inkin);
					kinlist.add(sKin);
					kinlist.add(sInkin);

					// 通貨レートを追加
					kinlist.add(data.getCurRate());
					// 最初MAPに格納
					costMap.put(cur, kinlist);

				} else if (costMap.containsKey(data.getCurRate().toString() + data.getCurCode() + data.getCost().toString())) {
					// キーが既にある場合、金額が加算
					cur = data.getCurRate().toString() + data.getCurCode() + data.getCost().toString();
					kintemp = costMap.get(cur);

					kin = data.getKin().negate();
					inkin = data.getInKin().negate();

					// 該当通貨の金額を算出後LC法の場合は、在庫計算への金属別借方金額を計算
					if(data.getOilType().getEvlType() == EvaluationType.LcMethod.getIntValue()) {
						// 在庫の金額のみマイナスを乗じない
						sKin = DecimalUtil.avoidNull(data.getStockKin());
						sInkin = DecimalUtil.avoidNull(data.getStockInKin());
					}
					// Map追加
					kin = kin.add(kintemp.get(0));
					inkin = inkin.add(kintemp.get(1));
					sKin = sKin.add(kintemp.get(2));
					sInkin = sInkin.add(kintemp.get(3));
					// KEYを上書する
					kinlist.add(kin);
					kinlist.add(inkin);
					kinlist.add(sKin);
					kinlist.add(sInkin);
					// 通貨レート
					kinlist.add(data.getCurRate());
					costMap.put(cur, kinlist);

				} else {

					// キーがない場合新規作成
					cur = data.getCurRate().toString() + data.getCurCode() + data.getCost().toString();
					// 算出
					kin = data.getKin().negate();
					inkin = data.getInKin().negate();
					// 該当通貨の金額を算出後LC法の場合は、在庫計算への金属別借方金額を計算
					if(data.getOilType().getEvlType() == EvaluationType.LcMethod.getIntValue()) {
						// 在庫の金額のみマイナスを乗じない
						sKin = DecimalUtil.avoidNull(data.getStockKin());
						sInkin = DecimalUtil.avoidNull(data.getStockInKin());
					}
					kinlist.add(kin);
					kinlist.add(inkin);
					kinlist.add(sKin);
					kinlist.add(sInkin);
					// 通貨レートを追加
					kinlist.add(data.getCurRate());
		            costMap.put(cur, kinlist);
				}
				// New lists are needed so that map entries never share one list.
				kinlist = new ArrayList<>();
				kintemp = new ArrayList<>();
			}

			// 明細にMapを反映
			for (BM_BUNKER_DTL data : list) {
				// すでに処理をした通貨の明細は省略する
				if (endMap.containsKey(data.getCurRate().toString() + data.getCurCode() + data.getCost().toString())) {
					continue;
				}

				if (Util.isNullOrEmpty(costMap.get(data.getCurRate().toString() + data.getCurCode() + data.getCost().toString()))) {
					continue;
				}

				kinlist = costMap.get(data.getCurRate().toString() + data.getCurCode() + data.getCost().toString());
				// (BOMのみAjust計算使用)明細に対して格納
				bomAjust =	bom.clone();

				bomAjust.setCost(data.getCost());
				bomAjust.setCurrencyCode(data.getCurCode());
				bomAjust.setFuelExpense(kinlist.get(1));
				bomAjust.setStockExpense(kinlist.get(3));

				// Key-currency amounts are zeroed whenever the matching local amount is zero.
				if (DecimalUtil.isNullOrZero(bomAjust.getFuelExpense())) {
					bomAjust.setKeyFuelExpense(BigDecimal.ZERO);
				} else {
					bomAjust.setKeyFuelExpense(kinlist.get(0));
				}
				if (DecimalUtil.isNullOrZero(bomAjust.getStockExpense())) {
					bomAjust.setKeyStockExpense(BigDecimal.ZERO);
				} else {
					bomAjust.setKeyStockExpense(kinlist.get(2));
				}
				// Example: opening BOM 60 and closing BOM 20 give consumption 40.
				consumption = bomAjust.getBeforeBom().subtract(bomAjust.getBom());
				bomAjust.setConsumption(consumption);
				bomAjust.setRate(data.getCurRate());
				// The JPY decimal places apply only to JPY. Every other currency uses the USD
				// setting.
				if (getCompany().getJPY().getCode().equals(bomAjust.getCurrencyCode())) {
	                bomAjust.setDecimalPoint(getCompany().getJPY().getDecimalPoint());
	            } else {
	                bomAjust.setDecimalPoint(getCompany().getUSD().getDecimalPoint());
	            }

				// 不要データの除去
				if (!DecimalUtil.isNullOrZero(bomAjust.getBeforeBom())
						|| !DecimalUtil.isNullOrZero(bomAjust.getBom())
						|| !DecimalUtil.isNullOrZero(bomAjust.getConsumption())) {
					bomAjustList.add(bomAjust);
				}

				// 処理済みとして記録
				endMap.put(data.getCurRate().toString() + data.getCurCode() + data.getCost().toString(), 0);

			}

			// Totals, entries and running quantities restart for each BOM row.
			endMap.clear();
			costMap.clear();
			list = new ArrayList<>();
			cons = BigDecimal.ZERO;
			preOil = BigDecimal.ZERO;
			amount = BigDecimal.ZERO;
			keyAmount = BigDecimal.ZERO;
		}
		bomList = bomAjustList;
		return bomList;
	}

}
