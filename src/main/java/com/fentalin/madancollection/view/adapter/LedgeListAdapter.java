/*
 * Lists customer ledger entries, one row each, showing balance, bill date, bill number, narration,
 * company name and an amount labelled Debit, Credit or Amount. onBindViewHolder hands the position
 * to the holder's setData, which reads the adapter's ledDetails list by that index. The item count
 * is one less than the list size, so the last entry in the list never gets a row.
 */
package com.fentalin.madancollection.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.madancollection.R;
import com.fentalin.madancollection.model.customerledger.CustomerLedDetailsItem;

import java.util.List;

public class LedgeListAdapter extends RecyclerView.Adapter<LedgeListAdapter.LedgeViewHolder> {
    List<CustomerLedDetailsItem> ledDetails;
    Context context;

    /**
     * The activity is kept only as a Context for inflating rows.
     */
    public LedgeListAdapter(FragmentActivity context, List<CustomerLedDetailsItem> ledDetails) {
        this.context = context;
        this.ledDetails = ledDetails;
    }

    @NonNull
    @Override
    public LedgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ledger_row, parent, false);
        return new LedgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LedgeViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        Log.i("TAG", "LedgeSize: " + ledDetails.size());
        // With 5 ledger entries this returns 4, so indices 0 to 3 are bound and index 4 is not
        // shown.
        return ledDetails.size() - 1;
    }

    public class LedgeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.BillDate)
        TextView BillDate;
        @BindView(R.id.BillDate_text)
        TextView BillDateText;
        @BindView(R.id.billnum)
        TextView billnum;
        @BindView(R.id.Amount)
        TextView Amount;
        @BindView(R.id.Amount_text)
        TextView AmountText;
        @BindView(R.id.Narration)
        TextView Narration;
        @BindView(R.id.narration_text)
        TextView narrationText;
        @BindView(R.id.CompanyName)
        TextView CompanyName;
        @BindView(R.id.CompanyName_text)
        TextView CompanyNameText;
        @BindView(R.id.billdtae_lay)
        LinearLayout billdtaeLay;
        @BindView(R.id.billnum_text)
        TextView billnumText;
        @BindView(R.id.billnum_lay)
        LinearLayout billnumLay;
        @BindView(R.id.balanceTV)
        TextView balanceTV;

        public LedgeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

        /**
         * Every view is reset on each call, to the entry's value or to an empty string, so a
         * reused row never keeps text from an earlier entry.
         */
        public void setData(int position) {
            // String.valueOf turns the balance into text, so a numeric balance is shown as digits
            // rather than taken as a resource id by setText.
            balanceTV.setText(String.valueOf(ledDetails.get(position).getBalance()));

            Log.i("TAG", "Bill Date: " + ledDetails.get(position).getBillDate());
            // Only null is tested here, so an empty bill date is shown as empty; the fields below
            // use TextUtils.isEmpty, which covers both null and "".
            if (ledDetails.get(position).getBillDate() != null) {
                Log.i("TAG", "setData: " + ledDetails.get(position).getBillDate());
                BillDate.setText(ledDetails.get(position).getBillDate());
            } else {
                BillDate.setText("");
            }


            if (!TextUtils.isEmpty(ledDetails.get(position).getBillNum())) {
                billnum.setText(ledDetails.get(position).getBillNum());
            } else {
                billnum.setText("");
            }
            if (!TextUtils.isEmpty(ledDetails.get(position).getNarration())) {
                Narration.setText(ledDetails.get(position).getNarration());

            } else {
                Narration.setText("");
            }

            if (!TextUtils.isEmpty(ledDetails.get(position).getCompanyName())) {
                CompanyName.setText(ledDetails.get(position).getCompanyName());
            } else {
                CompanyName.setText("");
            }

            // CrDr only decides whether a Debit or Credit label replaces the plain Amount label;
            // which of the two is shown depends on getDrAmount, so a debit amount of 150 gives
            // Debit and 0 gives Credit.
            if (!TextUtils.isEmpty(ledDetails.get(position).getCrDr())) {
                if (ledDetails.get(position).getDrAmount() > 0) {
                    AmountText.setText("Debit");
                } else {
                    AmountText.setText("Credit");
                }
            } else {
                AmountText.setText("Amount");
            }
            Log.i("TAG", "setDataCrDr: " + ledDetails.get(position).getCrDr());
            // Appending "" turns the amount into text, so it is displayed as a value and not
            // looked up as a resource id.
            Amount.setText(ledDetails.get(position).getAmount()+"");


        }
    }
}
