SELECT
	t.*,
	base.ASSET_KBN,
	base.KNR_CODE_1,
	base.KNR_CODE_2,
	base.KNR_CODE_3,
	book.ACCOUNT_BOOK_FLG,
	env.KAI_NAME
FROM FA_TRADE_DTL t
INNER JOIN FA_BASE_DTL base ON base.KAI_CODE = t.KAI_CODE AND base.ASSET_NO = t.ASSET_NO AND base.ASSET_SUB_NO = t.ASSET_SUB_NO
LEFT JOIN FA_BOOK_MST book ON book.KAI_CODE = t.KAI_CODE AND book.BOOK_NO = t.BOOK_NO
LEFT JOIN FA_ASSKIND_BOOK_MST akb ON akb.KAI_CODE = t.KAI_CODE AND akb.ASSETKIND_CODE = t.ASSETKIND_CODE AND akb.BOOK_NO = t.BOOK_NO
LEFT JOIN ENV_MST env ON env.KAI_CODE = t.KAI_CODE
WHERE
	t.KAI_CODE = /*condition.kaiCode*/''
	AND t.DEL_KBN = 0
	AND (NVL(/*condition.tradeNo*/'', '*') = '*' OR t.TRADE_NO = /*condition.tradeNo*/'')
	AND (NVL(/*condition.fromTradeNo*/'', '*') = '*' OR t.TRADE_NO >= /*condition.fromTradeNo*/'')
	AND (NVL(/*condition.assetNo*/'', '*') = '*' OR t.ASSET_NO = /*condition.assetNo*/'')
	AND (NVL(/*condition.assetSubNo*/'', '*') = '*' OR t.ASSET_SUB_NO = /*condition.assetSubNo*/'')
	AND (NVL(/*condition.nendo*/0, -1) = -1 OR t.NENDO = /*condition.nendo*/0)
	AND (NVL(/*condition.tukidoSBefore*/0, -1) = -1 OR t.TUKIDO_S <= /*condition.tukidoSBefore*/0)
	AND (NVL(/*condition.swkBookNo*/0, -1) = -1 OR t.SWK_BOOK_NO = /*condition.swkBookNo*/0)
	AND (NVL(/*condition.bookNo*/0, -1) = -1 OR t.BOOK_NO = /*condition.bookNo*/0)
	AND (NVL(/*condition.transactKbn*/'', '*') = '*' OR INSTR(',' || /*condition.transactKbn*/'' || ',', ',' || t.TRANSACT_KBN || ',') > 0)
	AND (/*condition.onlyNotIssuedSlip*/0 = 0 OR t.DEN_NO IS NULL)
	AND (/*condition.includeSimulation*/1 = 1 OR base.STATUS_KBN <> 0)
	AND (/*condition.includeNotUseBook*/1 = 1 OR akb.USE_KBN = 1)
	AND (/*condition.onlySlipIssueBook*/0 = 0 OR book.ACCOUNT_BOOK_FLG <> 0)
ORDER BY
	t.TRADE_NO,
	t.BOOK_NO,
	t.SWK_BOOK_NO,
	t.ASSET_NO,
	t.ASSET_SUB_NO,
	t.TRANSACT_KBN
