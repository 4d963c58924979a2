UPDATE FA_TRADE_DTL SET
	DEL_KBN = 1,
	DEN_NO = /*trade.DEN_NO*/null,
	UPD_DATE = /*trade.UPD_DATE*/null
WHERE
	KAI_CODE = /*trade.KAI_CODE*/''
	AND TRADE_NO = /*trade.TRADE_NO*/''
	AND TRANSACT_KBN = /*trade.TRANSACT_KBN*/1
	AND BOOK_NO = /*trade.BOOK_NO*/1
	AND SWK_BOOK_NO = /*trade.SWK_BOOK_NO*/1
	AND ASSET_NO = /*trade.ASSET_NO*/''
	AND ASSET_SUB_NO = /*trade.ASSET_SUB_NO*/''
