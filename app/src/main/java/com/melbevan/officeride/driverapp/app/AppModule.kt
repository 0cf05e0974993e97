package com.melbevan.officeride.driverapp.app

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.lifecycle.ViewModelProvider
import com.elrilor.base.di.ViewModelFactory
import com.melbevan.officeride.driverapp.app.data.retrofit.ApiClient
import com.melbevan.officeride.driverapp.app.data.retrofit.AuthenticationInterceptor
import com.melbevan.officeride.driverapp.app.data.retrofit.RetrofitClient
import com.melbevan.officeride.driverapp.app.data.retrofit.UserAgentInterceptor
import com.melbevan.officeride.driverapp.utils.crypto.DecryptionImpl
import com.melbevan.officeride.driverapp.utils.crypto.DecryptionInterceptor
import com.melbevan.officeride.driverapp.utils.crypto.EncryptionImpl
import com.melbevan.officeride.driverapp.utils.crypto.EncryptionInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.OkHttpClient.Builder
import okhttp3.logging.HttpLoggingInterceptor
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val appModule = Kodein.Module("appModule") {

    // The context comes from a tagged binding named "ApplicationContext" that must be declared in
    // another module bound into the same Kodein container.
    bind() from singleton {
        AuthenticationInterceptor(instance("ApplicationContext"),instance())
    }

    bind() from singleton {
        UserAgentInterceptor()
    }

    // Encryption and Decryption Services
    bind() from singleton {
        EncryptionImpl()
    }
    bind() from singleton {
        DecryptionImpl()
    }

    // Interceptors required to encrypt, decrypt API requests and responses
    bind() from singleton {
        EncryptionInterceptor(instance())
    }
    bind() from singleton {
        DecryptionInterceptor(instance())
    }

    // Setting the BODY level logs the request and response bodies
    bind<HttpLoggingInterceptor>() with singleton {
        // BODY logging writes full request and response bodies, including decrypted payloads, to
        // the log, so only a debuggable build logs them; a release build logs nothing.
        HttpLoggingInterceptor().apply {
            level = if (instance<Context>("ApplicationContext").applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
                HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
    }

    bind<Retrofit.Builder>() with singleton {
            Retrofit.Builder()
        }

    // This builder is a singleton, so every client built from it would share and accumulate the
    // interceptors added below; only the OkHttpClient binding uses it here.
    bind<Builder>() with singleton {
            Builder()
        }

        // OkHttp runs application interceptors in the order they are added on the way out and in
        // reverse on the way back, so the logger sees the request before encryption and the
        // response after decryption.
        bind<OkHttpClient>() with singleton {
            instance<Builder>()
                .addInterceptor(instance<AuthenticationInterceptor>())
                .addInterceptor(instance<HttpLoggingInterceptor>())
                .addInterceptor(instance<EncryptionInterceptor>())
                .addInterceptor(instance<DecryptionInterceptor>())
                .build()
        }

        // Retrofit tries converter factories in the order they are added, and Moshi answers for
        // every body type (failing on those it can't map), so BufferedSourceConverterFactory comes
        // first and takes the raw sources.
        bind<Retrofit>() with singleton {
            instance<Retrofit.Builder>()
                .baseUrl(BaseMapping.getUrl(Feature.Base))
                .addConverterFactory(BufferedSourceConverterFactory())
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(instance())
                .build()
        }

    bind<ApiClient>() with singleton {
        ApiClient(
            instance("ApplicationContext"),
            instance()
        )
    }

    bind<RetrofitClient>() with singleton {
        RetrofitClient(instance("ApplicationContext"),instance())
    }

    // The factory receives the direct container so view models can be resolved from these bindings
    // when they are created.
    bind<ViewModelProvider.Factory>() with singleton {
        ViewModelFactory(kodein.direct)
    }

}
