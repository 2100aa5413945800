/*
 * Builds the list synchronously in init() and then fills it from one asynchronous request. The
 * click listener is installed before the request is sent, so rows can be tapped as soon as data
 * arrives. The adapter starts empty and receives data only in onSuc. The loading view is shown
 * while waiting, dismissed on success and switched to a failure state on either kind of error.
 */
package com.pelmevex.app146337.activity.login;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.util.DefaultBus;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.adapter.CountrySearchAdapter;
import com.pelmevex.app146337.entity.login.CountryDetailEntity;
import com.pelmevex.app146337.entity.login.SelectCountryEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import app.api.LoginApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The country picker of the phone screens: lists the server's countries; the picked one goes to
 * the bus (the phone screens take it in onEvent(CountryDetailEntity)) and the picker closes.
 */
public class SelectCountryActivity extends BaseActivity {
    /**
     * Created in init() and filled later by the request callback, which is why it is a field
     * rather than a local.
     */
    private CountrySearchAdapter adapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_country);
        RecyclerView recyclerView = findViewById(R.id.rv_country);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CountrySearchAdapter(this);
        // The chosen country is posted to the bus before finish(), so it is already sent when the
        // screen that opened this one comes back.
        adapter.setListener(new CountrySearchAdapter.CountryClickListener() {
            @Override
            public void onCountryClick(CountryDetailEntity country) {
                DefaultBus.INSTANCE.post(country);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        // Shown before the request is queued so the empty list is covered while waiting.
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(LoginApi.class).getNationalMobileList().enqueue(new HttpCallback<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> entity) {
                // Flattens the server's groups into one list in group order. For example, groups
                // of 3 and 2 countries give 5 rows. Null data gives an empty list, which is still
                // passed on and still dismisses the loading view.
                List<CountryDetailEntity> countries = new ArrayList<>();
                if (entity.getData() != null) {
                    for (SelectCountryEntity.CountryDataEntity group : entity.getData()) {
                        countries.addAll(group.getList());
                    }
                }
                adapter.setCountries(countries);
                mLoadingView.dismissLoading();
            }

            @Override
            public void onFail(Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> call, Throwable t, int errorCode) {
                // A transport failure and a non-success response both end here or in onOtherRet
                // below. Each shows the failure view, and the list stays empty.
                mLoadingView.showFailed(true, errorCode);
            }

            @Override
            public void onOtherRet(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> entity, int errorCode) {
                mLoadingView.showFailed(true, errorCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
