/*
 * Shows the permit passed in the fragment arguments (its zone, validity dates, vehicles, holder
 * name, total amount and a styled QR code) inside a view-bound layout. onViewCreated reads the
 * permit first, then initData fills every view from that permit and from the profile held by the
 * activity-wide NavigationViewModel. The QR image is drawn only when the permit has an etin, using
 * options built lazily on first use. The back button returns to the sessions screen. The binding
 * exists only between onCreateView and onDestroyView.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_permit

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.core.data.datasource.model.Permit
import au.com.evvilin.syrenix.core.data.datasource.model.Profile
import au.com.evvilin.syrenix.databinding.FragmentViewCurrentPermitBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.NavigationViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.TimeDateManager
import coil.load
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.createQrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class ViewCurrentPermitFragment : Hilt_ViewCurrentPermitFragment() {
    /**
     * The backing field is non-null only while the view exists, so binding must not be read before
     * onCreateView or after onDestroyView.
     */
    private var _binding: FragmentViewCurrentPermitBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so the profile it holds is shared with the other fragments
     * of that activity.
     */
    private val navigationViewModel: NavigationViewModel by activityViewModels()

    private var permit: Permit? = null
    private var mProfile: Profile? = null
    private var mEmail: String? = null

    /**
     * Lazy, so resources and requireActivity are read only on the first QR render, when the
     * fragment is already attached.
     */
    private val options by lazy {
        createQrVectorOptions {

            padding = .1f

            fourthEyeEnabled = true
            background {
                color = QrVectorColor.Solid(resources.getColor(android.R.color.white))
            }

            logo {
                drawable =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_logo_color_white_bg)
                // The logo takes a quarter of the code's size, and the natural padding keeps a
                // margin of 0.2 around it.
                size = 0.25f
                padding = QrVectorLogoPadding.Natural(.2f)
                shape = QrVectorLogoShape.Default
            }

            colors {
                dark =
                    QrVectorColor.Solid(resources.getColor(R.color.colorPrimary))
            }

            shapes {
                darkPixel =
                    QrVectorPixelShape.RoundCorners(.5f)
                ball = QrVectorBallShape.RoundCorners(.25f)
                frame =
                    QrVectorFrameShape.RoundCorners(.25f)
            }


        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentViewCurrentPermitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")

        // Precondition: the caller must put a Permit under "selectedPermit". If it is missing, the
        // non-null assertion throws before any view is filled.
        permit = arguments?.getParcelable<Permit>("selectedPermit")!!


        // This runs after permit is assigned, because initData reads it throughout.
        initData()
        onClicks()


        val result = Bundle().apply {
            putString("your_data_key", "Hello!")
        }
        setFragmentResult("request_key",result)


    }

    private fun initData() {
        // The profile stays null when the view model has none, and the name fields then fall back
        // to empty strings.
        if (navigationViewModel.getProfile != null) {
            mProfile = navigationViewModel.getProfile as Profile
        }

        binding.viewCurrentPermitLogo.load(R.drawable.logo_syrenix) {
            crossfade(true)
            placeholder(R.drawable.logo_syrenix)
        }

        binding.viewCurrentPermitZone.setText(permit?.permitType?.name ?: "")

        val datetime = TimeDateManager()

        // A null effectiveFrom yields setText(null), which leaves the field empty.
        binding.viewcurrentPermitEntryDate.setText(
            permit?.effectiveFrom?.let { datetime.getDateHistory(it) }

        )


        binding.viewcurrentPermitExitDate.setText(
            permit?.effectiveTo?.let { datetime.getDateHistory(it) }

        )

        // vehicleList must be non-null. Registrations are uppercased and separated by commas with
        // no trailing separator, e.g. ["abc1", "xyz2"] becomes "ABC1, XYZ2". A null registration
        // adds nothing, but its comma is still written.
        for (x in 0 until permit?.vehicleList!!.size) {
            binding.viewcurrentPermitVehicle.append(
                permit!!.vehicleList?.get(x)?.registration?.uppercase() ?: ""
            )
            if (permit!!.vehicleList!!.size != x + 1)
                binding.viewcurrentPermitVehicle.append(", ")
        }


        // With no profile, the name becomes a single space.
        binding.viewCurrentPermitName.setText(
            (mProfile?.customer?.givenName ?: "") + " " + (mProfile?.customer?.familyName ?: "")
        )


        // The total is fee plus surcharge, e.g. 10.0 + 2.5 gives "12.5". With no surcharge the fee
        // alone is shown. If the fee is null, the text is empty.
        binding.viewcurrentPermitAmount.setText(
            (permit!!.permitSurcharge?.let { permit!!.permitFee?.plus(it) } ?: permit!!.permitFee)?.toString() ?: ""
        )

        // Without an etin there is nothing to encode, so the QR image view is removed from the
        // layout.
        if (permit?.etin == null) {
            binding.viewcurrentPermitSyrenixCode.visibility = View.GONE
        } else {
            qrDialog(permit)
        }
    }

    private fun onClicks() {
        binding.toolbarBack.setOnClickListener {
            findNavController().navigate(R.id.action_viewCurrentPermitFragment_to_sessionFragment)
        }
    }

    /**
     * Encodes the permit's etin into a vector QR drawable and rasterises it at 512×512 px into the
     * image view. It is only called when etin is non-null.
     */
    private fun qrDialog(permit: Permit?) {

        val qrCodeData: String? = permit?.etin
        val drawable = QrCodeDrawable(
            { qrCodeData.toString() },
            options
        )

        val imageBitmap: Bitmap = drawable.toBitmap(512, 512)
        binding.viewcurrentPermitSyrenixCode.setImageBitmap(imageBitmap)

    }

    /**
     * Clears the binding so that the fragment holds no references to views that have been
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
