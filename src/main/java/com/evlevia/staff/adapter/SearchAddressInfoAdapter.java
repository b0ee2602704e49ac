/*
 * Suggestion source for customer fields. SuggestionAdapter does the filtering, and this class
 * decides which AddressInfo fields count as a match, how a row looks and what text a choice leaves
 * in the field.
 */
package com.evlevia.staff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlevia.staff.databinding.ItemGuestinfoBinding;
import com.evlevia.staff.model.AddressInfo;

import java.util.List;

/**
 * Customer suggestions: the customers whose addressee id, name or company contains the typed text.
 * Each row shows the addressee id (R.id.field_addressid), the name and the destination.
 */
public class SearchAddressInfoAdapter extends SuggestionAdapter<AddressInfo> {

    public SearchAddressInfoAdapter(List<AddressInfo> source, Context context) {
        super(source, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemGuestinfoBinding row = convertView == null
                ? ItemGuestinfoBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemGuestinfoBinding.bind(convertView);
        AddressInfo info = getItem(position);
        row.fieldAddressid.setText(info.getAddresseeID());
        row.fieldToname.setText(info.getAddresseeName());
        row.fieldFdest.setText(info.getFDest());
        return row.getRoot();
    }

    @Override
    boolean matches(AddressInfo info, String typed) {
        // The short company name is searched as well, and the typed text is already lower case, so
        // typing "abc" finds a customer whose CompanyShort is "ABC Ltd". The destination shown in
        // the row is not searched.
        return contains(info.getAddresseeID(), typed) || contains(info.getAddresseeName(), typed)
                || contains(info.getCompany(), typed) || contains(info.getCompanyShort(), typed);
    }

    @Override
    CharSequence text(AddressInfo info) {
        // Choosing a row fills the field with the addressee id, not the name shown beside it.
        return info.getAddresseeID();
    }
}
