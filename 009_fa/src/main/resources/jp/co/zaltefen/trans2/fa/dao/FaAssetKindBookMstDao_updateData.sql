UPDATE FA_ASSKIND_BOOK_MST SET
	ASSYUKU_USE_KBN = /*bean.ASSYUKU_USE_KBN*/null,
	BOOK_NAME = /*bean.BOOK_NAME*/null,
	DEPR_METHOD = /*bean.DEPR_METHOD*/null,
	GENSON_USE_KBN = /*bean.GENSON_USE_KBN*/null,
	JOKYO_USE_KBN = /*bean.JOKYO_USE_KBN*/null,
	PRG_ID = /*bean.PRG_ID*/null,
	UPD_DATE = /*bean.UPD_DATE*/null,
	USE_KBN = /*bean.USE_KBN*/null,
	USR_ID = /*bean.USR_ID*/null
WHERE
	KAI_CODE = /*bean.KAI_CODE*/''
	AND ASSETKIND_CODE = /*bean.ASSETKIND_CODE*/''
	AND BOOK_NO = /*bean.BOOK_NO*/1
