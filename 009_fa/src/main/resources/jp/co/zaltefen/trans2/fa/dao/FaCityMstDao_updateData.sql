UPDATE FA_CITY_MST SET
	CITY_NAME = /*bean.CITY_NAME*/null,
	CITY_NAME_K = /*bean.CITY_NAME_K*/null,
	END_DATE = /*bean.END_DATE*/null,
	PRG_ID = /*bean.PRG_ID*/null,
	STR_DATE = /*bean.STR_DATE*/null,
	UPD_DATE = /*bean.UPD_DATE*/null,
	USR_ID = /*bean.USR_ID*/null
WHERE
	CITY_CODE = /*bean.CITY_CODE*/''
