package jp.co.zaltefen.trans2.pc.model.journalizingcheck;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.pc.model.slip.PcSlip;
import jp.co.zaltefen.trans2.pc.model.slip.PcSlipCondition;
import jp.co.zaltefen.trans2.pc.model.slip.PcSlipManager;

/**
 * (Journalizing Check) 汎用帳簿の実装
 */
public class JournalizingCheckGetterImpl extends TModel implements JournalizingCheckGetter {

	/**
	 * Journalizing Check発票データを取得する。
	 * 
	 * @param conditions 条件
	 * @return Journalizing Check発票ブック
	 */
	@Override
	public JournalizingCheckBook get(JournalizingCheckGetterCondition conditions) {

		// 汎用仕訳帳簿データ
		JournalizingCheckBook book = getBook(conditions);

		return book;
	}

	/**
	 * 汎用仕訳帳簿データを取得
	 * 
	 * @param conditions 条件
	 * @return 汎用仕訳帳簿データ
	 */
	protected JournalizingCheckBook getBook(JournalizingCheckGetterCondition conditions) {

		// 検索条件の設定
		PcSlipCondition sc = toSlipCondition(conditions);

		// 自社伝票全データ取得
		PcSlipManager manager = (PcSlipManager) getComponent(PcSlipManager.class);
		List<PcSlip> list = manager.getSlip(sc);

		// 自社伝票全データ → 汎用仕訳帳簿データ
		JournalizingCheckBook book = getBook(list);
		// getBook(list) gives null when no slip matched, so the condition is attached only to a
		// real book and callers must check for null.
		if (book != null) {
			book.setCondition(conditions);
		}

		return book;
	}

	/**
	 * 自社伝票全データ → 汎用仕訳帳簿データ
	 * 
	 * @param slips 自社伝票データ
	 * @return 汎用仕訳帳簿データ
	 */
	private JournalizingCheckBook getBook(List<PcSlip> slips) {

		if (slips == null || slips.isEmpty()) {
			return null;
		}

		JournalizingCheckBook book = new JournalizingCheckBook();

		// Applied before any row is added.
		book.setMaxRowCount(35);

		String tekKbnValue = "";

		// A header is added whenever a slip's kbn differs from the previous slip's. The previous
		// value starts empty, so a first slip with a null or empty kbn gets no header.
		for (PcSlip slip : slips) {

			// (パワー) 適用区分
			if (!Util.avoidNull(slip.getPcSwkTekKbn()).equals(tekKbnValue)) {

				// (パワー) 適用区分毎のヘッダーデータを追加する。
				book.addHeader(getHeader(slip));
			}

			// Each SWK_DTL gives three rows, plus the header row for the first one, passed as one
			// list. For example, a slip with 2 details yields 4 + 3 rows, then a sum row and a
			// blank row: 9 in all.
			for (int i = 0; i < slip.getDetails().size(); i++) {

				// 明細行
				List<LedgerSheetDetail> details = new ArrayList<LedgerSheetDetail>();

				// 1番目の自社伝票明細のみ、ヘッダー行を追加する。
				if (i == 0) {
					// ヘッダー行を追加する。
					details.add(getSlipHeaderRow(slip));
				}
				// ①行を取得
				details.add(getSlipDetailRow(slip, slip.getDetails().get(i), JournalizingCheckDetail.RowType.detail1));
				// ②行を取得
				details.add(getSlipDetailRow(slip, slip.getDetails().get(i), JournalizingCheckDetail.RowType.detail2));
				// ③行を取得
				details.add(getSlipDetailRow(slip, slip.getDetails().get(i), JournalizingCheckDetail.RowType.detail3));

				// 行を集計詳細行に追加する
				book.addDetailsWhenNoSpaceThenNewPage(details);
			}

			// 計行を取得
			book.addDetail(getSlipSumRow(slip));

			// 空白行
			JournalizingCheckDetail blank = new JournalizingCheckDetail();
			// The sum and blank rows are added one by one, not grouped with the detail rows.
			blank.setBlank(true);
			book.addDetail(blank);

			// (パワー) 適用区分
			tekKbnValue = Util.avoidNull(slip.getPcSwkTekKbn());
		}

		return book;
	}

	/**
	 * (パワー) 適用区分データ
	 * 
	 * @param slip 自社伝票データ
	 * @return ヘッダークラス
	 */
	protected JournalizingCheckHeader getHeader(PcSlip slip) {

		// (パワー) 適用区分データ
		JournalizingCheckHeader header = new JournalizingCheckHeader();

		// (パワー) 適用区分
		header.setTek_kbn(slip.getPcSwkTekKbn());

		return header;
	}

	/**
	 * ヘッダー行
	 * 
	 * @param slip 自社伝票データ
	 * @return 明細行
	 */
	protected JournalizingCheckDetail getSlipHeaderRow(PcSlip slip) {

		JournalizingCheckDetail row = new JournalizingCheckDetail();
		row.setRowType(JournalizingCheckDetail.RowType.header);
		// ヘッダー
		row.setSlipHeader(slip.getHeader());

		// (パワー) 適用区分
		row.setPC_TEK_KBN(slip.getPcSwkTekKbn());
		// (パワー) 適用コード
		row.setPC_TEK_CODE(slip.getPcSwkTekCode());
		// (パワー) 適用名称
		row.setPC_TEK_NAME(slip.getPcSwkTekName());

		return row;
	}

	/**
	 * 自社伝票明細を表現するクラスを生成
	 * 
	 * @param slip 自社伝票ヘッダ情報
	 * @param slipDetail 明細行情報
	 * @param rowType 行タイプ
	 * @return 自社伝票明細を表現するクラス
	 */
	protected JournalizingCheckDetail getSlipDetailRow(PcSlip slip, SWK_DTL slipDetail,
		JournalizingCheckDetail.RowType rowType) {

		JournalizingCheckDetail row = new JournalizingCheckDetail();

		// 行タイプ
		row.setRowType(rowType);

		// 明細
		row.setSlipDetail(slipDetail);

		// 通貨コード
		row.setKeyCurrencyCode(slip.getBaseCurrency().getCode());
		// 小数点以下桁数
		row.setKeyDecimalPoint(slip.getBaseCurrency().getDecimalPoint());

		return row;
	}

	/**
	 * 計行を取得
	 * 
	 * @param slip 自社伝票情報
	 * @return 計行
	 */
	protected JournalizingCheckDetail getSlipSumRow(PcSlip slip) {

		JournalizingCheckDetail row = new JournalizingCheckDetail();

		// 行タイプ
		row.setRowType(JournalizingCheckDetail.RowType.sum);

		// 通貨コード
		row.setKeyCurrencyCode(slip.getBaseCurrency().getCode());
		// 小数点以下桁数
		row.setKeyDecimalPoint(slip.getBaseCurrency().getDecimalPoint());
		// 借方金額合計
		row.setDebitSumAmount(slip.getDebitKeyAmount());
		// 貸方金額合計
		row.setCreditSumAmount(slip.getCreditKeyAmount());

		return row;
	}

	/**
	 * 検索クラスへコンバート
	 * 
	 * @param condition Journalizing Check検索条件
	 * @return 自社伝票検索条件
	 */
	public PcSlipCondition toSlipCondition(JournalizingCheckGetterCondition condition) {

		// Slip number range, department and employee are set to null. Only the company, both date
		// ranges, the book, the currency type and the tek codes come from the condition.
		PcSlipCondition sc = new PcSlipCondition();

		// 会社コード
		sc.setCompanyCode(condition.getCompany().getCode());

		// 伝票番号FROM
		sc.setSlipNoFrom(null);

		// 伝票番号TO
		sc.setSlipNoTo(null);

		// 作成日FROM
		sc.setRequestDateFrom(condition.getBeginDate());

		// 作成日TO
		sc.setRequestDateTo(condition.getEndDate());

		// 伝票日FROM
		sc.setSlipDateFrom(condition.getBeginSlipDate());

		// 伝票日TO
		sc.setSlipDateTo(condition.getEndSlipDate());

		// 起票部門
		sc.setRequestDeptCode(null);

		// 起票者
		sc.setRequestEmpCode(null);

		// 帳簿区分 会計帳簿
		if (AccountBook.IFRS == condition.getAccountBook()) {
			// Both branches include BOTH, so slips belonging to both books appear either way.
			sc.setAccountBook(new AccountBook[] { AccountBook.BOTH, AccountBook.IFRS });
		} else {
			sc.setAccountBook(new AccountBook[] { AccountBook.BOTH, AccountBook.OWN });
		}

		// 通貨区分
		sc.setCurrencyType(condition.getCurrencyType());

		// 仕訳の定型文
		sc.setSlipTekList(condition.getTekCode());

		// ソート条件
		sc.addOrder("SWK_DEN_DATE");
		// Order is slip date, then slip number, then line number, so the lines of one slip stay
		// together and in line order.
		sc.addOrder("SWK_DEN_NO");
		sc.addOrder("SWK_GYO_NO");

		return sc;
	}

	/**
	 * Journalizing Check 合計行を取得
	 * 
	 * @param rowType 行タイプ
	 * @param kriruSum (パワー) 勘定合計金額
	 * @param kaSuSum (パワー) 貸方合計金額
	 * @return Journalizing Check 合計行クラス
	 */
	protected JournalizingCheckDetail getSumRow(JournalizingCheckDetail.RowType rowType, String kriruSum,
		String kaSuSum) {

		JournalizingCheckDetail detail = new JournalizingCheckDetail();

		detail.setRowType(rowType);
		// 合計名称
		detail.setSumName(getWord("C01907"));
		// (パワー) 勘定合計金額
		detail.setKriruSum(kriruSum);
		// (パワー) 貸方合計金額
		detail.setKaSuSum(kaSuSum);

		return detail;
	}

}
