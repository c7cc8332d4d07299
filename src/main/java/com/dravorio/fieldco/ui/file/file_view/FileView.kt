package com.dravorio.fieldco.ui.file.file_view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.dravorio.fieldco.R
import com.dravorio.fieldco.databinding.ActivityFileViewBinding
import com.dravorio.fieldco.model.NoteFilesModel
import com.dravorio.fieldco.model.FilesModel

class FileView : AppCompatActivity() {
    private lateinit var binding : ActivityFileViewBinding
    private lateinit var viewModel : FileViewViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_file_view)
        supportActionBar?.hide()
        viewModel = ViewModelProviders.of(this).get(FileViewViewModel::class.java)
        // read the passed files and assign them to the matching slider adapter
        val intent = intent.extras
        if (intent != null) {
            // Extras must hold both keys as Int. A missing key makes the cast throw.
            viewModel.type = intent[resources.getString(R.string.f_type)] as Int
            viewModel.position = intent[resources.getString(R.string.f_position)] as Int
            // Type 0 shows note files and 1 shows plain files. Any other value leaves the pager
            // without an adapter.
            if(viewModel.type == 0) {
                viewModel.workOrderFiles = intent[resources.getString(R.string.f_note_files)] as ArrayList<NoteFilesModel>
                binding.viewPagerImage.adapter = ImageSliderAdapter(this,viewModel.workOrderFiles)
                // Set after the adapter so the start page applies. ViewPager clamps an
                // out-of-range position.
                binding.viewPagerImage.currentItem = viewModel.position
            }
            else if(viewModel.type == 1){
                viewModel.files = intent[resources.getString(R.string.f_files)] as ArrayList<FilesModel>
                binding.viewPagerImage.adapter = FileSliderAdapter(this,viewModel.files)
                binding.viewPagerImage.currentItem = viewModel.position
            }
        }
        binding.btnCloseSlider.setOnClickListener {
            // The close button leaves the screen the same way as back.
            super.onBackPressed()
        }

    }
}
